/*
 * Exposes a timeslot as its id and a java.sql.Date, which stands for a calendar day without a time
 * of day.
 */
package ttc.driver.dto;

import java.sql.Date;

/**
 * Data Transfer Object representing a timeslot.
 */
public class TimeslotDTO {
    private Integer id;
    private Date date;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
