/*
 * Holds a home point in flat form, where the user, timeslot and item list appear only as integer
 * ids. HomePointInfoDTO nests whole objects in their place. Accessors only copy values in and out.
 */
package ttc.driver.dto;

/**
 * Data Transfer Object representing a home point in the application.
 */
public class HomePointDTO {
    /**
     * Boxed Integer fields stay null until set, so code that unboxes them must check first.
     */
    private Integer hp_id;
    private Integer user_id;
    private Integer timeslot_id;
    private String location;
    /**
     * Only the id is held here, not the item list's contents.
     */
    private Integer item_list_id;

    public Integer getHp_id() {
        return hp_id;
    }

    public void setHp_id(Integer hp_id) {
        this.hp_id = hp_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getTimeslot_id() {
        return timeslot_id;
    }

    public void setTimeslot_id(Integer timeslot_id) {
        this.timeslot_id = timeslot_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getItem_list_id() {
        return item_list_id;
    }

    public void setItem_list_id(Integer item_list_id) {
        this.item_list_id = item_list_id;
    }
}
