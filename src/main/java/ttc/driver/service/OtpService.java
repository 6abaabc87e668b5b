/*
 * Issues and checks one-time login codes for driver phone numbers. generateOTP stores a fresh
 * four-digit code in otpCache under the phone number and resets a guess counter kept under the
 * number plus ":attempts". It then posts the code as an SMS, in a JSON body sent over HTTP to the
 * dialog.api endpoint. verifyOTP consumes the code on a correct guess. loginVerifyOTP wraps it
 * and, on success, looks up drivers by the same number to build an SMSResponse. The cache is the
 * only shared state, so generation must come before verification, and each new code replaces the
 * previous one.
 */
package ttc.driver.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.stereotype.Service;

import ttc.driver.dto.DriverDTO;
import ttc.driver.dto.SMSRequest;
import ttc.driver.dto.SMSResponse;
import ttc.driver.entity.Driver;

@Service
public class OtpService {

    /**
     * One shared SecureRandom instance draws every code.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * Number of guesses allowed per issued code. The fourth and later verifyOTP calls fail even
     * with the right code.
     */
    private static final int MAX_OTP_ATTEMPTS = 3;

    @Autowired
    private DriverService driverService;

    @Autowired
    private CacheManager cacheManager;

    /**
     * The endpoint and the user and digest credentials come from dialog.api properties; the two
     * credentials are sent as request headers.
     */
    @Value("${dialog.api.url}")
    private String apiUrl;

    @Value("${dialog.api.user}")
    private String user;

    @Value("${dialog.api.digest}")
    private String digest;

    public String generateOTP(String phoneNumber) {

        // getCache returns null when no otpCache is configured, so the later calls rely on that
        // cache existing.
        Cache cache = cacheManager.getCache("otpCache");

        Cache.ValueWrapper valueWrapper = cache.get(phoneNumber);

        if (valueWrapper != null && valueWrapper.get() != null) {
            // Evict the existing OTP if present
            cache.evict(phoneNumber);
        }

        // Generate a new OTP
        String otp = generateRandomOTP();

        // Store the new OTP, with a fresh count of verification attempts
        cache.put(phoneNumber, otp);
        // Without this eviction, a number that had used up its guesses on an earlier code would
        // stay locked out for the new one.
        cache.evict(phoneNumber + ":attempts");

        // The code is cached before sending, so it can be verified even if the SMS request fails;
        // sendOTP only prints its errors.
        sendOTP(phoneNumber, otp);

        return otp;
    }

    public boolean verifyOTP(String phoneNumber, String userInputOTP) {

        Cache cache = cacheManager.getCache("otpCache");

        Cache.ValueWrapper valueWrapper = cache.get(phoneNumber);

        if (valueWrapper != null && valueWrapper.get() != null) {
            String storedOTP = (String) valueWrapper.get();
            // A code allows a few attempts and a single login
            AtomicInteger attempts = cache.get(phoneNumber + ":attempts", AtomicInteger::new);
            // The increment runs first, so every call counts, correct or not. With
            // MAX_OTP_ATTEMPTS at 3, calls 1 to 3 can succeed and call 4 returns false. On success
            // evictIfPresent removes the code, so reusing it fails.
            return attempts.incrementAndGet() <= MAX_OTP_ATTEMPTS && storedOTP.equals(userInputOTP)
                    && cache.evictIfPresent(phoneNumber);
        }

        // With no stored code (never generated, or already used), verification fails without
        // touching the counter.
        return false;
    }

    private DriverDTO DriverToDTO(Driver driver) {
        return driverService.DriverToDTO(driver);
    }

    /**
     * Verifies once. On success it returns every driver registered under the number, and an empty
     * driver list still counts as a successful login.
     */
    public SMSResponse loginVerifyOTP(String phoneNumber, String userInputOTP) {

        boolean isOTPValid = verifyOTP(phoneNumber, userInputOTP);
        // drvr is never filled, so both failure responses carry an empty driver list.
        List<Driver> drvr = new ArrayList<>();
        SMSResponse response = new SMSResponse();

        if (isOTPValid) {
            try {
                List<DriverDTO> driver = driverService.getDriverByMobile(phoneNumber);
                response.setStatus(true);
                response.setHeader("Log In Successful");
                response.setMessage("Welcome Back !");
                response.setDriver(driver);
            } catch (Exception e) {
                // Any exception during the driver lookup or mapping ends here as a failed
                // response. By this point verifyOTP has already consumed the code.
                e.printStackTrace(); // Log the exception
                // Handle the exception (e.g., return an error response)
                response.setStatus(false);
                response.setHeader("Log In");
                response.setMessage("There Was An Error Registering The User");
                response.setDriver(drvr.stream().map(this::DriverToDTO).collect(Collectors.toList()));
            }

            return response;
        }

        response.setStatus(false);
        response.setHeader("OTP Verification");
        response.setMessage("The OTP You Entered Was Invalid");
        response.setDriver(drvr.stream().map(this::DriverToDTO).collect(Collectors.toList()));
        return response;
    }


    /**
     * nextInt(9000) draws 0 to 8999, and adding 1000 gives a four-digit string with no leading
     * zero. For example, a draw of 42 yields "1042".
     */
    private String generateRandomOTP() {

        // Four-digit code in the range 1000-9999
        return String.valueOf(SECURE_RANDOM.nextInt(9000) + 1000);
    }

    private void sendOTP(String phoneNumber, String otp) {

        // A new client is created for each message and closed by the try-with-resources below.
        CloseableHttpClient client = HttpClients.createDefault();
        HttpPost httpPost = new HttpPost(apiUrl);

        // Set headers
        httpPost.setHeader("USER", user);
        httpPost.setHeader("DIGEST", digest);
        // CREATED carries the send time from getCurrentDateTime at the +05:30 offset.
        httpPost.setHeader("CREATED", getCurrentDateTime());

        SMSRequest smsRequest = new SMSRequest();
        // The code also serves as the message's client reference.
        smsRequest.setClientRef(otp);
        smsRequest.setNumber(phoneNumber);
        smsRequest.setMask("Trash2Cash");
        smsRequest.setText("Your OTP is " + otp);
        smsRequest.setCampaignName("OTP verification");

        // Create a HashMap with the "messages" key
        Map<String, Object> messagesMap = new HashMap<>();

        // Add the "messages" key with a list holding the SMSRequest object
        List<SMSRequest> messages = new ArrayList<>();
        messages.add(smsRequest);
        // The request body takes the form {"messages": [ ... ]} and here holds a single message.
        messagesMap.put("messages", messages);

        // Convert the HashMap to JSON string
        ObjectMapper objectMapper = new ObjectMapper();
        String requestBody = null;
        try {
            requestBody = objectMapper.writeValueAsString(messagesMap);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // Set the request body
        httpPost.setEntity(new StringEntity(requestBody, ContentType.APPLICATION_JSON));

        // Resources close in reverse order: reader, response, then the client, which this form
        // (Java 9 or later) can name because it was declared before the try. The response is read
        // and printed, not parsed, so the send result never reaches the caller.
        try (client; CloseableHttpResponse response = client.execute(httpPost);
             BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()))) {

            // Handle the response as needed
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

            System.out.println(result.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private static String getCurrentDateTime() {
        Instant instant = Instant.now();
        // A fixed +05:30 offset with millisecond precision. For example, 00:00:00 UTC becomes
        // 05:30:00.000 on the same date.
        ZonedDateTime istTime = instant.atZone(ZoneOffset.ofHoursMinutes(5, 30));

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
        return istTime.format(formatter);
    }
}
