/*
 * Looks up timeslots: fetches the entity through the injected repository and converts it to a
 * TimeslotDTO, so callers get the DTO and never the entity.
 */
package ttc.driver.service;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ttc.driver.dto.TimeslotDTO;
import ttc.driver.entity.Timeslot;
import ttc.driver.repository.TimeslotRepository;

@Service
public class TimeslotService {

    private final TimeslotRepository timeslotRepository;

    @Autowired
    public TimeslotService(TimeslotRepository timeslotRepository) {
        this.timeslotRepository = timeslotRepository;
    }

    /**
     * Gives an empty Optional when no row has this id; a null id makes the Spring Data repository
     * throw IllegalArgumentException.
     */
    public Optional<TimeslotDTO> getTimeslotById(Integer id) {
        return timeslotRepository.findById(id)
                .map(this::convertToDTO);
    }

    /**
     * Copies just the id and the date, the only two fields the DTO has.
     */
    private TimeslotDTO convertToDTO(Timeslot timeslot) {
        TimeslotDTO timeslotDTO = new TimeslotDTO();
        timeslotDTO.setId(timeslot.getId());
        timeslotDTO.setDate(timeslot.getDate());
        return timeslotDTO;
    }
}
