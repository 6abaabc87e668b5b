package ttc.driver.controller;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Optional;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ttc.driver.dto.PickUpDTO;
import ttc.driver.dto.PickUpInfoDTO;
import ttc.driver.entity.ItemList;
import ttc.driver.entity.PickUp;
import ttc.driver.service.PickUpService;

/**
 * Controller for managing pick-up operations.
 * Provides endpoints for CRUD operations, status updates, and scheduling.
 */
@RestController
@RequestMapping("/ttc/pick_up")
public class PickUpController {
    private final PickUpService pickUpService;

    /**
     * Constructs a PickUpController with the specified PickUpService.
     *
     * @param pickUpService the service handling business logic for pick-ups
     */
    public PickUpController(PickUpService pickUpService) {
        this.pickUpService = pickUpService;
    }

    /**
     * Retrieves all pick-ups.
     *
     * @return a list of all pick-ups
     */
    @GetMapping
    public List<PickUpDTO> getAllPickUps() {
        return pickUpService.getAllPickUps();
    }

    /**
     * Retrieves a pick-up by its ID.
     *
     * @param id the ID of the pick-up to retrieve
     * @return a ResponseEntity containing the pick-up if found, else a 404 Not Found
     */
    @GetMapping("/{id}")
    public ResponseEntity<PickUpDTO> getPickUpById(@PathVariable int id) {
        Optional<PickUpDTO> pickUp = pickUpService.getPickUpById(id);
        return pickUp.map(ResponseEntity::ok).orElseGet(() -> ResponseEntity.notFound().build());
    }

    /**
     * Retrieves assigned pick-ups from a given date.
     *
     * @param date the date to filter assigned pick-ups
     * @param driverId the ID of the driver
     * @return a list of assigned pick-ups
     */
    @GetMapping("assigned/{driverId}/{date}")
    public List<PickUpInfoDTO> getAssignedPickUpFromDate(@PathVariable Date date, @PathVariable Integer driverId) {
        return pickUpService.getAssignedPickUpFromDate(date, driverId);
    }

    /**
     * Checks if the assigned pick-up is done based on date and driver ID.
     *
     * @param date the date to check
     * @param driverId the ID of the driver
     * @return true if the pick-up is done, false otherwise
     */
    @GetMapping("isDone/{driverId}/{date}")
    public boolean getAssignedPickUpProgress(@PathVariable Date date, @PathVariable Integer driverId) {
        return pickUpService.getAssignedPickUpProgress(date, driverId);
    }

    /**
     * Retrieves completed pick-ups from a given date.
     *
     * @param date the date to filter completed pick-ups
     * @param driverId the ID of the driver
     * @return a list of completed pick-ups
     * @throws ParseException if the date parsing fails
     */
    @GetMapping("history/{driverId}/{date}")
    public List<PickUpInfoDTO> getCompletedPickUpFromDate(@PathVariable String date, @PathVariable Integer driverId) throws ParseException {
        // History expects a date with time of day in the form yyyy-MM-dd HH:mm:ss; a value without
        // the time part throws ParseException out of the endpoint.
        Date sqlDate = convertStringToSqlDate(date); // Convert string to sql.Date
        return pickUpService.getCompletedPickUpFromDate(sqlDate, driverId);
    }

    /**
     * Retrieves pick-ups from a given date.
     *
     * @param date the date to filter pick-ups
     * @param driverId the ID of the driver
     * @return a list of pick-ups
     */
    @GetMapping("date/{driverId}/{date}")
    public List<PickUpInfoDTO> getPickUpFromDate(@PathVariable Date date, @PathVariable Integer driverId) {
        return pickUpService.getPickUpFromDate(date, driverId);
    }

    /**
     * Updates the estimated time of arrival (ETA) for a pick-up.
     *
     * @param hp_id the ID of the pick-up
     * @return the updated pick-up information
     */
    @PostMapping("eta/{hp_id}")
    public PickUpInfoDTO etaToPickUp(@PathVariable Integer hp_id) {
        return pickUpService.etaToPickUp(hp_id);
    }

    /**
     * Updates the status of a pick-up as it's collecting.
     *
     * @param hp_id the ID of the pick-up
     * @return the updated pick-up information
     */
    @PostMapping("collect/{hp_id}")
    public PickUpInfoDTO collectingPickUp(@PathVariable Integer hp_id) {
        return pickUpService.collectingPickUp(hp_id);
    }

    /**
     * Marks a pick-up as complete.
     *
     * @param hp_id the ID of the pick-up
     * @param date the completion date
     * @param itemList the list of collected items
     * @return the updated pick-up information
     */
    @PostMapping("complete/{date}/{hp_id}")
    public PickUpInfoDTO finishingPickUp(@PathVariable Integer hp_id, @PathVariable Timestamp date, @RequestBody ItemList itemList) {
        return pickUpService.finishingPickUp(hp_id, date, itemList);
    }

    /**
     * Skips a pick-up.
     *
     * @param hp_id the ID of the pick-up
     * @param date the skip date
     * @return true if the pick-up was skipped, false otherwise
     */
    @PostMapping("skip/{date}/{hp_id}")
    public boolean skipPickUp(@PathVariable Integer hp_id, @PathVariable Timestamp date) {
        return pickUpService.skipPickUp(hp_id, date);
    }

    /**
     * Creates a new pick-up.
     *
     * @param pickUp the pick-up to create
     * @return the created pick-up
     */
    @PostMapping("/")
    public PickUp createPickUp(@RequestBody PickUp pickUp) {
        return pickUpService.savePickUp(pickUp);
    }

    /**
     * Deletes a pick-up by its ID.
     *
     * @param id the ID of the pick-up to delete
     * @return a ResponseEntity with no content
     */
    @DeleteMapping("/{id}")
    public ResponseEntity<Void> deletePickUp(@PathVariable int id) {
        // Answers 204 whenever the service returns normally, without checking here that the id
        // existed.
        pickUpService.deletePickUp(id);
        return ResponseEntity.noContent().build();
    }

    /**
     * Converts a date string to a java.sql.Date.
     *
     * @param date the date string to convert
     * @return the converted sql.Date
     * @throws ParseException if the date format is invalid
     */
    private Date convertStringToSqlDate(String date) throws ParseException {
        // A new formatter per call because SimpleDateFormat is not thread-safe and requests run
        // concurrently. Parsing is lenient by default and uses the server's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date parsedDate = dateFormat.parse(date);
        // java.sql.Date keeps the full millisecond value, so the parsed time of day still reaches
        // the service.
        return new Date(parsedDate.getTime());
    }
}
