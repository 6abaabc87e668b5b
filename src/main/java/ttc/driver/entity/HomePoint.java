/*
 * Maps a row of the home_point table: a location string tied through three many-to-one links to a
 * user, a timeslot and an item list, so several home points may share the same user, timeslot or
 * item list.
 */
package ttc.driver.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "home_point")
public class HomePoint {

    /**
     * Left null on a new object; under the IDENTITY strategy the database assigns it on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer hp_id;

    /**
     * References the user table's user_id column, unlike the other two links, which reference a
     * column named id.
     */
    @ManyToOne
    @JoinColumn(name = "user_id", referencedColumnName = "user_id")
    private User user;

    @ManyToOne
    @JoinColumn(name = "timeslot_id", referencedColumnName = "id")
    private Timeslot timeslot;

    /**
     * Stored as free text in a location column, with no format enforced here.
     */
    private String location;

    @ManyToOne
    @JoinColumn(name = "item_list_id", referencedColumnName = "id")
    private ItemList itemList;

    // Getters and Setters

    public Integer getHp_id() {
        return hp_id;
    }

    public void setHp_id(Integer hp_id) {
        this.hp_id = hp_id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Timeslot getTimeslot() {
        return timeslot;
    }

    public void setTimeslot(Timeslot timeslot) {
        this.timeslot = timeslot;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ItemList getItemList() {
        return itemList;
    }

    public void setItemList(ItemList itemList) {
        this.itemList = itemList;
    }
}
