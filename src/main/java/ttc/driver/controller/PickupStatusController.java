package ttc.driver.controller;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ttc.driver.dto.PickupStatusDTO;
import ttc.driver.entity.PickupStatus;
import ttc.driver.service.PickupStatusService;

/**
 * Controller for managing pickup statuses.
 * Provides endpoints for CRUD operations on pickup statuses.
 */
@RestController
@RequestMapping("/ttc/pickup_status")
public class PickupStatusController {

    private final PickupStatusService pickupStatusService;

    /**
     * Constructs a new PickupStatusController with the specified PickupStatusService.
     *
     * @param pickupStatusService the service to handle business logic for pickup statuses
     */
    @Autowired
    public PickupStatusController(PickupStatusService pickupStatusService) {
        this.pickupStatusService = pickupStatusService;
    }

    /**
     * Retrieves all pickup statuses.
     *
     * @return a list of {@link PickupStatusDTO}
     */
    @GetMapping
    public List<PickupStatusDTO> getAllPickupStatuses() {
        return pickupStatusService.getAllPickupStatuses();
    }

    /**
     * Retrieves a specific pickup status by ID.
     *
     * @param id the ID of the pickup status to retrieve
     * @return a ResponseEntity containing the {@link PickupStatusDTO} if found, or a 404 Not Found response
     */
    @GetMapping("/{id}")
    public ResponseEntity<PickupStatusDTO> getPickupStatusById(@PathVariable Integer id) {
        Optional<PickupStatusDTO> pickupStatus = pickupStatusService.getPickupStatusById(id);
        // An empty Optional becomes 404 with no body; a present one becomes 200 with the DTO.
        return pickupStatus.map(ResponseEntity::ok).orElseGet(() -> ResponseEntity.notFound().build());
    }

    /**
     * Creates a new pickup status based on the provided data.
     *
     * @param pickupStatus the {@link PickupStatus} entity to create
     * @return the created {@link PickupStatus} with its assigned ID
     */
    @PostMapping
    public PickupStatus createPickupStatus(@RequestBody PickupStatus pickupStatus) {
        // Binds the request JSON directly onto the entity and returns the saved entity with its
        // assigned id.
        return pickupStatusService.savePickupStatus(pickupStatus);
    }

    /**
     * Deletes an existing pickup status by ID.
     *
     * @param id the ID of the pickup status to delete
     * @return a ResponseEntity with no content
     */
    @DeleteMapping("/{id}")
    public ResponseEntity<Void> deletePickupStatus(@PathVariable Integer id) {
        // Always answers 204 when the service returns normally; whether the id existed is left to
        // the service.
        pickupStatusService.deletePickupStatus(id);
        return ResponseEntity.noContent().build();
    }
}
