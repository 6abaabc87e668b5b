/*
 * Maps one row of the pick_up table: a pickup linking a driver, an item list and a status, plus
 * the points earned and the pickup time. The repository queries join a pickup to the HomePoint
 * whose hp_id equals its own, and reach the driver and status through the associations below.
 */
package ttc.driver.entity;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "pick_up")
public class PickUp {

    /**
     * Database-generated identity key. PickUpRepository and ItemListRepository match this same
     * value against HomePoint.hp_id.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "hp_id")
    private Integer hp_id;

    /**
     * The driver_id column references the driver table's driver_id, and the pickup queries filter
     * on p.driver.driver_id.
     */
    @ManyToOne
    @JoinColumn(name = "driver_id", referencedColumnName = "driver_id")
    private Driver driver;

    /**
     * Points credited for this pickup. ItemListRepository sums these per user.
     */
    private Integer points;

    private Timestamp pickup_time;

    @ManyToOne
    @JoinColumn(name = "item_list", referencedColumnName = "id")
    private ItemList itemList;

    /**
     * The status text behind this reference decides whether a pickup is listed as open, completed,
     * or counted as in progress.
     */
    @ManyToOne
    @JoinColumn(name = "pickup_status_id", referencedColumnName = "id")
    private PickupStatus pickupStatus;

    // Getters and Setters

    public Integer getHp_id() {
        return hp_id;
    }

    public void setHp_id(Integer hp_id) {
        this.hp_id = hp_id;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Timestamp getPickup_time() {
        return pickup_time;
    }

    public void setPickup_time(Timestamp pickup_time) {
        this.pickup_time = pickup_time;
    }

    public PickupStatus getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(PickupStatus pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public ItemList getItemList() {
        return itemList;
    }

    public void setItemList(ItemList itemList) {
        this.itemList = itemList;
    }
}
