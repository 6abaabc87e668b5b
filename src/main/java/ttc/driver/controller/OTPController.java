package ttc.driver.controller;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ttc.driver.dto.DriverDTO;
import ttc.driver.dto.SMSResponse;
import ttc.driver.service.DriverService;
import ttc.driver.service.OtpService;

/**
 * Controller for handling OTP (One-Time Password) related operations.
 * Provides endpoints for checking if a driver exists, sending OTPs, and verifying OTPs.
 */
@RestController
@RequestMapping("/ttc/otp")
public class OTPController {

    private final OtpService otpService;
    private final DriverService driverService;

    /**
     * Constructs an OTPController with the specified OtpService and DriverService.
     *
     * @param otpService the service for handling OTP operations
     * @param driverService the service for handling driver operations
     */
    public OTPController(OtpService otpService, DriverService driverService) {
        this.otpService = otpService;
        this.driverService = driverService;
    }

    /**
     * Checks if a driver exists by their mobile number.
     *
     * @param mobile the mobile number of the driver
     * @return true if a driver with the given mobile number exists, false otherwise
     */
    @GetMapping("/check/{mobile}")
    public boolean checkIfDriverExistsByMobile(@PathVariable String mobile) {
        // True when at least one driver has this mobile; several matches also give true.
        List<DriverDTO> drivers = driverService.getDriverByMobile(mobile);
        return !drivers.isEmpty();
    }

    /**
     * Generates an OTP for the specified phone number.
     *
     * @param phoneNumber the phone number to generate the OTP for
     * @return a message that the OTP was generated; the OTP itself goes only to the phone by SMS
     */
    @PostMapping("/send/{phoneNumber}")
    public String sendOTP(@PathVariable String phoneNumber) {
        // The fixed text is returned whenever generateOTP returns normally, so the response never
        // carries the code itself.
        otpService.generateOTP(phoneNumber);
        return "OTP generated";
    }

    /**
     * Verifies the OTP provided by the driver during the login process.
     *
     * @param phoneNumber the phone number of the driver
     * @param driverInputOTP the OTP entered by the driver
     * @return an {@link SMSResponse} indicating whether the OTP was correct or not
     */
    @PostMapping("login/verify/{phoneNumber}/{driverInputOTP}")
    public SMSResponse loginVerifyOTP(@PathVariable String phoneNumber, @PathVariable String driverInputOTP) {
        return otpService.loginVerifyOTP(phoneNumber, driverInputOTP);
    }
}
