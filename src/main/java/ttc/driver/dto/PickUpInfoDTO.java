package ttc.driver.dto;

import java.sql.Timestamp;

/**
 * Data Transfer Object representing information related to a pick-up.
 */
public class PickUpInfoDTO {
    /**
     * Nested counterpart of PickUpDTO with no hp_id of its own; the id is reached through
     * home_point. JSON names follow the getters, so clients see both home_point and pickup_time in
     * snake_case and pickupStatus and itemList in camelCase.
     */
    private HomePointInfoDTO home_point;
    private DriverDTO driver;
    private Integer points;
    private Timestamp pickup_time;
    private PickupStatusDTO pickupStatus;
    private ItemListDTO itemList;

    // Getters and Setters

    /**
     * Gets the home point information associated with the pick-up.
     *
     * @return the home point information
     */
    public HomePointInfoDTO getHome_point() {
        return home_point;
    }

    /**
     * Sets the home point information for the pick-up.
     *
     * @param home_point the home point information to set
     */
    public void setHome_point(HomePointInfoDTO home_point) {
        this.home_point = home_point;
    }

    /**
     * Gets the driver information associated with the pick-up.
     *
     * @return the driver information
     */
    public DriverDTO getDriver() {
        return driver;
    }

    /**
     * Sets the driver information for the pick-up.
     *
     * @param driver the driver information to set
     */
    public void setDriver(DriverDTO driver) {
        this.driver = driver;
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
     * Sets the number of points for the pick-up.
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
     * Sets the time of pickup for the pick-up.
     *
     * @param pickup_time the pickup time to set
     */
    public void setPickup_time(Timestamp pickup_time) {
        this.pickup_time = pickup_time;
    }

    /**
     * Gets the pickup status information associated with the pick-up.
     *
     * @return the pickup status information
     */
    public PickupStatusDTO getPickupStatus() {
        return pickupStatus;
    }

    /**
     * Sets the pickup status information for the pick-up.
     *
     * @param pickupStatus the pickup status information to set
     */
    public void setPickupStatus(PickupStatusDTO pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    /**
     * Gets the item list associated with the pick-up.
     *
     * @return the item list
     */
    public ItemListDTO getItemList() {
        return itemList;
    }

    /**
     * Sets the item list for the pick-up.
     *
     * @param itemList the item list to set
     */
    public void setItemList(ItemListDTO itemList) {
        this.itemList = itemList;
    }
}
