/*
 * Exposes pick-up status rows as DTOs that carry only id and status text, and passes saves and
 * deletes straight to the repository. Other services find statuses by their text ("eta",
 * "completed" and so on) and take the first match.
 */
package ttc.driver.service;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ttc.driver.dto.PickupStatusDTO;
import ttc.driver.entity.PickupStatus;
import ttc.driver.repository.PickupStatusRepository;

@Service
public class PickupStatusService {
    private final PickupStatusRepository pickupStatusRepository;

    @Autowired
    public PickupStatusService(PickupStatusRepository pickupStatusRepository) {
        this.pickupStatusRepository = pickupStatusRepository;
    }

    public List<PickupStatusDTO> getAllPickupStatuses() {
        return pickupStatusRepository.findAll().stream()
                .map(this::convertToDTO)
                .collect(Collectors.toList());
    }

    public Optional<PickupStatusDTO> getPickupStatusById(Integer id) {
        return pickupStatusRepository.findById(id).map(this::convertToDTO);
    }

    /**
     * Returns every row whose status text matches, possibly none; callers that index the result at
     * 0 need at least one match.
     */
    public List<PickupStatusDTO> getPickupStatusByStatus(String status){
        return pickupStatusRepository.findByStatus(status).stream()
                .map(this::convertToDTO)
                .collect(Collectors.toList());
    }

    public PickupStatus savePickupStatus(PickupStatus pickupStatus) {
        return pickupStatusRepository.save(pickupStatus);
    }

    public void deletePickupStatus(Integer id) {
        pickupStatusRepository.deleteById(id);
    }

    /**
     * Copies only id and status; the DTO shares no reference with the entity.
     */
    private PickupStatusDTO convertToDTO(PickupStatus pickupStatus) {
        PickupStatusDTO pickupStatusDTO = new PickupStatusDTO();
        pickupStatusDTO.setId(pickupStatus.getId());
        pickupStatusDTO.setStatus(pickupStatus.getStatus());
        return pickupStatusDTO;
    }
}
