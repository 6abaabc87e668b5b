/*
 * Holds a home point in expanded form, nesting UserDTO, TimeslotDTO and ItemListDTO where
 * HomePointDTO has plain ids. PickUpInfoDTO embeds it as its home_point, so pick-up details carry
 * the full home point.
 */
package ttc.driver.dto;

/**
 * Data Transfer Object representing information related to a home point.
 */
public class HomePointInfoDTO {
    private Integer hp_id;
    /**
     * Despite the _id suffix, this field holds a whole UserDTO, not a number.
     */
    private UserDTO user_id;
    private TimeslotDTO timeslot;
    private String location;
    /**
     * Nested item list object; it may be null if nothing was mapped into it.
     */
    private ItemListDTO item_list;

    // Getters and Setters
    public Integer getHp_id() {
        return hp_id;
    }

    public void setHp_id(Integer hp_id) {
        this.hp_id = hp_id;
    }

    /**
     * The accessor pair keeps the user_id name, so bean-based mapping sees this nested object
     * under user_id.
     */
    public UserDTO getUser_id() {
        return user_id;
    }

    public void setUser_id(UserDTO user_id) {
        this.user_id = user_id;
    }

    public TimeslotDTO getTimeslot() {
        return timeslot;
    }

    public void setTimeslot(TimeslotDTO timeslot) {
        this.timeslot = timeslot;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public ItemListDTO getItem_list() {
        return item_list;
    }

    public void setItem_list(ItemListDTO item_list) {
        this.item_list = item_list;
    }
}
