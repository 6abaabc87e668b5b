/*
 * Saves a driver with a mobile number, then goes through the OTP endpoints as the app would: it
 * checks that the number is known, asks for a code and verifies it. The code never appears in a
 * response, so the test reads it from the otpCache cache, keyed by the mobile number. This only
 * works if the send call stores the code before it returns.
 */
package ttc.driver;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;

import ttc.driver.entity.Driver;
import ttc.driver.entity.DriverStatus;
import ttc.driver.repository.DriverRepository;
import ttc.driver.repository.DriverStatusRepository;

/**
 * A driver's login with a one-time code; the SMS gateway need not run, the service catches the failed send.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
class OtpLoginTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private DriverRepository driverRepository;

    @Autowired
    private DriverStatusRepository driverStatusRepository;

    @Autowired
    private CacheManager cacheManager;

    @Test
    void driverLogsInWithTheCodeSentToHisMobile() throws Exception {
        DriverStatus online = new DriverStatus();
        online.setStatus("online");
        Driver driver = new Driver();
        driver.setName("Kamal");
        driver.setMobile("0779990001");
        driver.setDriverStatus(driverStatusRepository.save(online));
        driverRepository.save(driver);

        // The check answers the bare text true or false, and true only for a number held by a
        // saved driver.
        mvc.perform(get("/ttc/otp/check/0779990001")).andExpect(content().string("true"));
        mvc.perform(get("/ttc/otp/check/0779990002")).andExpect(content().string("false"));

        // The code goes only to the phone; the gateway is not running, so it is read where the service keeps it
        mvc.perform(post("/ttc/otp/send/0779990001")).andExpect(content().string("OTP generated"));
        String code = cacheManager.getCache("otpCache").get("0779990001", String.class);

        // Any value that differs from the real code will do; choosing 1001 only when the code is
        // 1000 keeps the two values apart.
        String wrong = code.equals("1000") ? "1001" : "1000";
        mvc.perform(post("/ttc/otp/login/verify/0779990001/{code}", wrong))
                .andExpect(jsonPath("$.status").value(false))
                .andExpect(jsonPath("$.message").value("The OTP You Entered Was Invalid"));
        // A correct code answers status true, with the driver inside an array that is read here at
        // index 0.
        mvc.perform(post("/ttc/otp/login/verify/0779990001/{code}", code))
                .andExpect(jsonPath("$.status").value(true))
                .andExpect(jsonPath("$.driver[0].name").value("Kamal"));
        // The same code sent a second time is refused, so a successful login uses the code up.
        mvc.perform(post("/ttc/otp/login/verify/0779990001/{code}", code)).andExpect(jsonPath("$.status").value(false));
    }

    @Test
    void aCodeIsLostAfterThreeWrongAttempts() throws Exception {
        // No driver is saved for this number, yet a code is still stored, because the next line
        // reads it from the cache.
        mvc.perform(post("/ttc/otp/send/0779990003"));
        String code = cacheManager.getCache("otpCache").get("0779990003", String.class);
        String wrong = code.equals("1000") ? "1001" : "1000";
        for (int attempt = 0; attempt < 3; attempt++) {
            mvc.perform(post("/ttc/otp/login/verify/0779990003/{code}", wrong)).andExpect(jsonPath("$.status").value(false));
        }
        // After three wrong attempts the right code is refused too.
        mvc.perform(post("/ttc/otp/login/verify/0779990003/{code}", code)).andExpect(jsonPath("$.status").value(false));
    }
}
