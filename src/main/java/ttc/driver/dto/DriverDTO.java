/*
 * Carries one driver's profile and status as a plain mutable bean: every field starts null and
 * each setter stores its argument unchanged, with no validation.
 */
package ttc.driver.dto;

import java.sql.Timestamp;

/**
 * Data Transfer Object representing a driver.
 */
public class DriverDTO {
    /**
     * The field names use snake_case, so the accessors come out as getDriver_id and so on, and
     * anything that maps properties from getter names sees names such as driver_id.
     */
    private Integer driver_id;
    private String name;
    private String email;
    private String mobile;
    private String pfp_link;
    /**
     * The three timestamps are java.sql.Timestamp, so they keep sub-second precision and carry the
     * JDBC type through without conversion.
     */
    private Timestamp created_at;
    private Timestamp updated_at;
    private Timestamp last_online;
    /**
     * The status is held twice, as a numeric id and as a text label, and nothing here keeps the
     * two in step, so whoever fills the object sets both.
     */
    private Integer driver_status_id;
    private String driver_status;

    public Integer getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(Integer driver_id) {
        this.driver_id = driver_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPfp_link() {
        return pfp_link;
    }

    public void setPfp_link(String pfp_link) {
        this.pfp_link = pfp_link;
    }

    public Timestamp getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Timestamp created_at) {
        this.created_at = created_at;
    }

    public Timestamp getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Timestamp updated_at) {
        this.updated_at = updated_at;
    }

    public Timestamp getLast_online() {
        return last_online;
    }

    public void setLast_online(Timestamp last_online) {
        this.last_online = last_online;
    }

    public Integer getDriver_status_id() {
        return driver_status_id;
    }

    public void setDriver_status_id(Integer driver_status_id) {
        this.driver_status_id = driver_status_id;
    }

    public String getDriver_status() {
        return driver_status;
    }

    public void setDriver_status(String driver_status) {
        this.driver_status = driver_status;
    }
}
