package ttc.driver.dto;

import java.sql.Timestamp;

/**
 * Data Transfer Object representing a pick-up request.
 */
public class PickUpDTO {
    /**
     * Flat form of a pick-up: home point, driver, status and item list are carried as ids;
     * PickUpInfoDTO holds the nested objects.
     */
    private Integer hp_id;
    private Integer driver_id;
    private Integer points;
    /**
     * Timestamp keeps the date together with the time of day.
     */
    private Timestamp pickup_time;
    private Integer pickup_status_id;
    /**
     * Holds an item list id despite the name; PickUpInfoDTO.itemList holds the full ItemListDTO.
     */
    private Integer item_list;

    // Getters and Setters

    /**
     * Gets the home point ID associated with the pick-up.
     *
     * @return the home point ID
     */
    public Integer getHp_id() {
        return hp_id;
    }

    /**
     * Sets the home point ID associated with the pick-up.
     *
     * @param hp_id the home point ID to set
     */
    public void setHp_id(Integer hp_id) {
        this.hp_id = hp_id;
    }

    /**
     * Gets the driver ID associated with the pick-up.
     *
     * @return the driver ID
     */
    public Integer getDriver_id() {
        return driver_id;
    }

    /**
     * Sets the driver ID associated with the pick-up.
     *
     * @param driver_id the driver ID to set
     */
    public void setDriver_id(Integer driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * Gets the number of points associated with the pick-up.
     *
     * @return the number of points
     */
    public Integer getPoints() {
        return points;
    }

    /**
     * Sets the number of points associated with the pick-up.
     *
     * @param points the number of points to set
     */
    public void setPoints(Integer points) {
        this.points = points;
    }

    /**
     * Gets the time of pickup.
     *
     * @return the pickup time
     */
    public Timestamp getPickup_time() {
        return pickup_time;
    }

    /**
     * Sets the time of pickup.
     *
     * @param pickup_time the pickup time to set
     */
    public void setPickup_time(Timestamp pickup_time) {
        this.pickup_time = pickup_time;
    }

    /**
     * Gets the status ID of the pick-up.
     *
     * @return the pickup status ID
     */
    public Integer getPickup_status_id() {
        return pickup_status_id;
    }

    /**
     * Sets the status ID of the pick-up.
     *
     * @param pickup_status_id the pickup status ID to set
     */
    public void setPickup_status_id(Integer pickup_status_id) {
        this.pickup_status_id = pickup_status_id;
    }

    /**
     * Gets the item list ID associated with the pick-up.
     *
     * @return the item list ID
     */
    public Integer getItem_list() {
        return item_list;
    }

    /**
     * Sets the item list ID associated with the pick-up.
     *
     * @param item_list the item list ID to set
     */
    public void setItem_list(Integer item_list) {
        this.item_list = item_list;
    }
}
