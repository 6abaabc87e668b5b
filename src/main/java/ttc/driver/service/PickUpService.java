/*
 * Drives a pick-up record through its statuses ("eta", "collecting", "completed", "skipped") and
 * turns pick-ups into lighter id-based DTOs or fuller info DTOs. Each status change finds the
 * pick-up by its id, looks up the status row by its text through PickupStatusService, puts that
 * status id on the pick-up and saves it. Finishing a pick-up also stores the collected item
 * counts, works out reward points and adds them to the owning user's balance, all in one
 * transaction. The info conversion fetches the home point, driver, status, item list, timeslot and
 * user through their services, so one pick-up costs several lookups.
 */
package ttc.driver.service;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ttc.driver.dto.DriverDTO;
import ttc.driver.dto.HomePointDTO;
import ttc.driver.dto.HomePointInfoDTO;
import ttc.driver.dto.ItemListDTO;
import ttc.driver.dto.PickUpDTO;
import ttc.driver.dto.PickUpInfoDTO;
import ttc.driver.dto.PickupStatusDTO;
import ttc.driver.dto.TimeslotDTO;
import ttc.driver.dto.UserDTO;
import ttc.driver.entity.ItemList;
import ttc.driver.entity.PickUp;
import ttc.driver.entity.PickupStatus;
import ttc.driver.entity.User;
import ttc.driver.exception.ResourceNotFoundException;
import ttc.driver.repository.PickUpRepository;

@Service
public class PickUpService {
    /**
     * Injected through the constructor and never reassigned, so one service instance shares these
     * collaborators across all calls.
     */
    private final PickUpRepository pickUpRepository;
    private final HomePointService homePointService;
    private final DriverService driverService;
    private final PickupStatusService pickupStatusService;
    private final TimeslotService timeslotService;
    private final UserService userService;
    private final ItemListService itemListService;

    @Autowired
    public PickUpService(PickUpRepository pickUpRepository, HomePointService homePointService, DriverService driverService, PickupStatusService pickupStatusService, TimeslotService timeslotService, UserService userService, ItemListService itemListService) {
        this.pickUpRepository = pickUpRepository;
        this.homePointService = homePointService;
        this.driverService = driverService;
        this.pickupStatusService = pickupStatusService;
        this.timeslotService = timeslotService;
        this.userService = userService;
        this.itemListService = itemListService;
    }

    public List<PickUpDTO> getAllPickUps() {
        return pickUpRepository.findAll().stream()
                .map(this::convertToDTO)
                .collect(Collectors.toList());
    }

    /**
     * The caller picks the date and driver filters; the repository query does the filtering.
     */
    public List<PickUpInfoDTO> getAssignedPickUpFromDate(Date date, Integer driverId){
        return pickUpRepository.findAssignedPickUpFromDate(date, driverId).stream()
                .map(this::convertToInfoDTO)
                .collect(Collectors.toList());
    }

    /**
     * Returns true only when the repository count is exactly zero, so any positive count gives
     * false.
     */
    public boolean getAssignedPickUpProgress(Date date, Integer driverId){
        int count = pickUpRepository.findAssignedPickUpProgress(date, driverId);
        if(count == 0){
            return true;
        }else{
            return false;
        }
    }

    public List<PickUpInfoDTO> getCompletedPickUpFromDate(Date date, Integer driverId){
        return pickUpRepository.findCompletedPickUpFromDate(date, driverId).stream()
                .map(this::convertToInfoDTO)
                .collect(Collectors.toList());
    }

    public List<PickUpInfoDTO> getPickUpFromDate(Date date, Integer driverId){
        return pickUpRepository.findPickUpFromDate(date, driverId).stream()
                .map(this::convertToInfoDTO)
                .collect(Collectors.toList());
    }

    public Optional<PickUpDTO> getPickUpById(int id) {
        return pickUpRepository.findById(id).map(this::convertToDTO);
    }

    public PickUp savePickUp(PickUp pickUp) {
        return pickUpRepository.save(pickUp);
    }

    /**
     * The argument is used as the pick-up's primary key. The first status row whose text is "eta"
     * is used, so an empty match throws IndexOutOfBoundsException before anything is saved.
     */
    public PickUpInfoDTO etaToPickUp(Integer hp_id){
        PickUp pickup = pickUpRepository.findById(hp_id).orElseThrow(() -> new ResourceNotFoundException("Pick-up not found: " + hp_id));
        PickupStatusDTO pickupStatus = pickupStatusService.getPickupStatusByStatus("eta").get(0);
        // A fresh status object carries only the looked-up id and text, so the saved pick-up
        // points at that existing status id.
        PickupStatus ps = new PickupStatus();
        ps.setId(pickupStatus.getId());
        ps.setStatus(pickupStatus.getStatus());
        pickup.setPickupStatus(ps);
        pickup = pickUpRepository.save(pickup);
        return convertToInfoDTO(pickup);
    }

    /**
     * Same steps as the "eta" change, only with the "collecting" status.
     */
    public PickUpInfoDTO collectingPickUp(Integer hp_id){
        PickUp pickup = pickUpRepository.findById(hp_id).orElseThrow(() -> new ResourceNotFoundException("Pick-up not found: " + hp_id));
        PickupStatusDTO pickupStatus = pickupStatusService.getPickupStatusByStatus("collecting").get(0);
        PickupStatus ps = new PickupStatus();
        ps.setId(pickupStatus.getId());
        ps.setStatus(pickupStatus.getStatus());
        pickup.setPickupStatus(ps);
        pickup = pickUpRepository.save(pickup);
        return convertToInfoDTO(pickup);
    }

    /**
     * The already-completed check runs before anything is saved, so a repeated call throws and
     * points are not added twice. Any runtime exception thrown in this method rolls back the item
     * list, user and pick-up writes together.
     */
    @Transactional
    public PickUpInfoDTO finishingPickUp(Integer hp_id, Timestamp date, ItemList itemList){
        PickUp pickup = pickUpRepository.findByIdForUpdate(hp_id).orElseThrow(() -> new ResourceNotFoundException("Pick-up not found: " + hp_id));
        PickupStatusDTO pickupStatus = pickupStatusService.getPickupStatusByStatus("completed").get(0);
        if (pickup.getPickupStatus() != null
                && Objects.equals(pickup.getPickupStatus().getId(), pickupStatus.getId())) {
            throw new IllegalStateException("Pickup is already completed");
        }
        // All five counts are checked before the item list is stored, so rejected input leaves
        // nothing behind.
        if (itemList.getPct() < 0 || itemList.getBooks() < 0 || itemList.getClothes() < 0
                || itemList.getPapers() < 0 || itemList.getGbottles() < 0) {
            throw new IllegalArgumentException("Item counts must not be negative");
        }
        ItemList il = itemListService.saveItemList(itemList);
        PickupStatus ps = new PickupStatus();
        ps.setId(pickupStatus.getId());
        ps.setStatus(pickupStatus.getStatus());

        // Reward points per collected item type
        int points = 0;
        // Weights are 10 per pct, 50 per book, 100 per clothes item, 10 per paper and 10 per glass
        // bottle. The "* 10.0" terms are doubles, and compound assignment narrows them back to
        // int. For example, 3 pct, 2 books, 1 clothes, 0 papers and 4 gbottles give 30 + 100 + 100
        // + 0 + 40 = 270.
        points += itemList.getPct() * 10.0;
        points += itemList.getBooks() * 50;
        points += itemList.getClothes() * 100;
        points += itemList.getPapers() * 10.0;
        points += itemList.getGbottles() * 10.0;

        // The user is found through the pick-up's home point, which holds the owning user id.
        UserDTO usrDto = userService.getUserById(homePointService.getHomePointById(pickup.getHp_id()).orElse(null).getUser_id()).orElse(null);

        // The user is rebuilt from the DTO with every field copied over, so saving changes only
        // the available points, which grow by this pick-up's points.
        User usr = new User();
        usr.setUser_id(usrDto.getUser_id());
        usr.setName(usrDto.getName());
        usr.setMobile(usrDto.getMobile());
        usr.setEmail(usrDto.getEmail());
        usr.setPfp_link(usrDto.getPfp_link());
        usr.setAvailable_points(points + usrDto.getAvailable_points());
        usr.setUpdated_at(usrDto.getUpdated_at());
        usr.setCreated_at(usrDto.getCreated_at());
        usr = userService.saveUser(usr);
        // The pick-up keeps its own points total, completion time and stored item list next to the
        // new status.
        pickup.setPickupStatus(ps);
        pickup.setPoints(points);
        pickup.setPickup_time(date);
        pickup.setItemList(il);
        pickup = pickUpRepository.save(pickup);
        return convertToInfoDTO(pickup);
    }

    /**
     * A missing pick-up still throws, but a failure while saving is caught and reported as false
     * instead of being raised.
     */
    public boolean skipPickUp(Integer hp_id, Timestamp date){
        PickUp pickup = pickUpRepository.findById(hp_id).orElseThrow(() -> new ResourceNotFoundException("Pick-up not found: " + hp_id));
        PickupStatusDTO pickupStatus = pickupStatusService.getPickupStatusByStatus("skipped").get(0);
        PickupStatus ps = new PickupStatus();
        ps.setId(pickupStatus.getId());
        ps.setStatus(pickupStatus.getStatus());
        pickup.setPickupStatus(ps);
        pickup.setPickup_time(date);
        try {
            pickUpRepository.save(pickup);
            return true;
        }catch (Exception e){
            return false;
        }
    }

    public void deletePickUp(int id) {
        pickUpRepository.deleteById(id);
    }

    /**
     * A pick-up with no item list keeps a null item list in the result. The driver reference must
     * be non-null, and any service lookup that finds nothing leaves its field null.
     */
    private PickUpInfoDTO convertToInfoDTO(PickUp pickUp){
        PickUpInfoDTO pickUpInfoDTO = new PickUpInfoDTO();
        pickUpInfoDTO.setHome_point(convertHomeToInfoDTO(homePointService.getHomePointById(pickUp.getHp_id()).orElse(null)));
        pickUpInfoDTO.setDriver(driverService.getDriverById(pickUp.getDriver().getDriver_id()).orElse(null));
        pickUpInfoDTO.setPoints(pickUp.getPoints());
        pickUpInfoDTO.setPickup_time(pickUp.getPickup_time());
        pickUpInfoDTO.setPickupStatus(pickupStatusService.getPickupStatusById(pickUp.getPickupStatus().getId()).orElse(null));

        if(pickUp.getItemList() == null){
            pickUpInfoDTO.setItemList(null);
        }else{
            pickUpInfoDTO.setItemList(itemListService.getItemListById(pickUp.getItemList().getId()).orElse(null));
        }

        return pickUpInfoDTO;
    }

    /**
     * Expands the home point's item list, timeslot and user ids into full DTOs; a lookup that
     * finds nothing gives null.
     */
    private HomePointInfoDTO convertHomeToInfoDTO(HomePointDTO homePointDTO){
        HomePointInfoDTO homePointInfoDTO = new HomePointInfoDTO();
        homePointInfoDTO.setHp_id(homePointDTO.getHp_id());
        homePointInfoDTO.setItem_list(itemListService.getItemListById(homePointDTO.getItem_list_id()).orElse(null));
        homePointInfoDTO.setLocation(homePointDTO.getLocation());
        homePointInfoDTO.setTimeslot(timeslotService.getTimeslotById(homePointDTO.getTimeslot_id()).orElse(null));
        homePointInfoDTO.setUser_id(userService.getUserById(homePointDTO.getUser_id()).orElse(null));
        return homePointInfoDTO;
    }

    /**
     * Flattens references to their ids; item_list is left unset when the pick-up has no item list.
     */
    private PickUpDTO convertToDTO(PickUp pickUp){
        PickUpDTO pickUpDTO = new PickUpDTO();
        pickUpDTO.setHp_id(pickUp.getHp_id());
        pickUpDTO.setDriver_id(pickUp.getDriver().getDriver_id());
        pickUpDTO.setPoints(pickUp.getPoints());
        pickUpDTO.setPickup_time(pickUp.getPickup_time());
        pickUpDTO.setPickup_status_id(pickUp.getPickupStatus().getId());
        if(pickUp.getItemList() != null){
            pickUpDTO.setItem_list(pickUp.getItemList().getId());
        }
        return pickUpDTO;
    }

}
