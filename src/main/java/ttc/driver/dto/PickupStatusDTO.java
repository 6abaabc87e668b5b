/*
 * Holds a pick-up status as a numeric id with its text label; both start null and the setters
 * store values unchecked.
 */
package ttc.driver.dto;

/**
 * Data Transfer Object representing a pick-up status.
 */
public class PickupStatusDTO {
    private Integer id;
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
