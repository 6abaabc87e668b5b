/*
 * Thin CRUD layer over HomePointRepository that returns HomePointDTOs for reads and entities for
 * saves. The DTO replaces the user, timeslot and item list associations with their ids, so callers
 * receive plain ids rather than linked entities.
 */
package ttc.driver.service;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ttc.driver.dto.HomePointDTO;
import ttc.driver.entity.HomePoint;
import ttc.driver.repository.HomePointRepository;

@Service
public class HomePointService {

    private final HomePointRepository homePointRepository;

    @Autowired
    public HomePointService(HomePointRepository homePointRepository) {
        this.homePointRepository = homePointRepository;
    }

    /**
     * Loads every home point and maps each one. An empty table gives an empty list.
     */
    public List<HomePointDTO> getAllHomePoints() {
        return homePointRepository.findAll().stream()
                .map(this::convertToDTO)
                .collect(Collectors.toList());
    }

    /**
     * Gives an empty Optional when no home point has that id.
     */
    public Optional<HomePointDTO> getHomePointById(int id) {
        return homePointRepository.findById(id)
                .map(this::convertToDTO);
    }

    /**
     * Spring Data save persists an entity with a null id and merges one with an id, returning the
     * managed instance.
     */
    public HomePoint saveHomePoint(HomePoint homePoint) {
        return homePointRepository.save(homePoint);
    }

    public void deleteHomePoint(int id) {
        homePointRepository.deleteById(id);
    }

    /**
     * Flattens each association to its id. user, timeslot and itemList must all be set, since each
     * getter's result is dereferenced without a check.
     */
    private HomePointDTO convertToDTO(HomePoint homePoint) {
        HomePointDTO homePointDTO = new HomePointDTO();
        homePointDTO.setHp_id(homePoint.getHp_id());
        homePointDTO.setUser_id(homePoint.getUser().getUser_id());
        homePointDTO.setTimeslot_id(homePoint.getTimeslot().getId());
        homePointDTO.setLocation(homePoint.getLocation());
        homePointDTO.setItem_list_id(homePoint.getItemList().getId());
        return homePointDTO;
    }
}
