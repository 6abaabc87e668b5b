/*
 * Answers an OTP login with a success flag, a header and message for display, and a list of
 * matching drivers.
 */
package ttc.driver.dto;

import java.util.List;

/**
 * Data Transfer Object representing the answer to a driver's OTP login.
 */
public class SMSResponse {
    /**
     * A primitive boolean, so a response never given a status reads as false.
     */
    private boolean status;
    private String header;
    private String message;
    /**
     * A list rather than a single driver; it stays null until set, so readers allow for null as
     * well as empty.
     */
    private List<DriverDTO> driver;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DriverDTO> getDriver() {
        return driver;
    }

    public void setDriver(List<DriverDTO> driver) {
        this.driver = driver;
    }
}
