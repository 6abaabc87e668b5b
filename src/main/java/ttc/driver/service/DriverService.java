/*
 * Reads and writes drivers through DriverRepository, returning DriverDTO copies for reads and the
 * saved entity for writes. A status change first looks up the DriverStatus row by its text in
 * DriverStatusRepository, then attaches it to the driver. convertToDTO flattens the status into
 * its id and text. DriverToDTO exposes that mapping so OtpService can reuse it.
 */
package ttc.driver.service;

import java.sql.Timestamp;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ttc.driver.dto.DriverDTO;
import ttc.driver.entity.Driver;
import ttc.driver.entity.DriverStatus;
import ttc.driver.repository.DriverRepository;
import ttc.driver.repository.DriverStatusRepository;

@Service
public class DriverService {

    private final DriverRepository driverRepository;

    private final DriverStatusRepository driverStatusRepository;

    @Autowired
    public DriverService(DriverRepository driverRepository, DriverStatusRepository driverStatusRepository) {
        this.driverRepository = driverRepository;
        this.driverStatusRepository = driverStatusRepository;
    }

    public List<DriverDTO> getAllDrivers() {
        return driverRepository.findAll().stream()
                .map(this::convertToDTO)
                .collect(Collectors.toList());
    }

    /**
     * Mobile numbers are not assumed unique here: every match becomes a DTO, and no match gives an
     * empty list.
     */
    public List<DriverDTO> getDriverByMobile(String mobile) {
        return driverRepository.findByMobile(mobile).stream()
                .map(this::convertToDTO)
                .collect(Collectors.toList());
    }

    /**
     * Gives an empty Optional when no driver has that id, and otherwise the mapped DTO.
     */
    public Optional<DriverDTO> getDriverById(int id) {
        return driverRepository.findById(id)
                .map(this::convertToDTO);
    }

    public Driver saveDriver(Driver driver) {
        return driverRepository.save(driver);
    }

    /**
     * Finds the driver by id and the DriverStatus row whose text equals the given name. It then
     * sets both the status and last_online on the driver and saves it. The returned value is the
     * entity as saved.
     */
    public Driver updateDriverStatus(Integer driver_id, String status, Timestamp last_online) {
        Driver driver = driverRepository.findById(driver_id).orElse(null);
        DriverStatus driverStatus = driverStatusRepository.findByStatus(status);
        if (driver != null) {
            driver.setDriverStatus(driverStatus);
            driver.setLast_online(last_online);
            driverRepository.save(driver);
        }
        return driverRepository.save(driver);
    }

    public void deleteDriver(int id) {
        driverRepository.deleteById(id);
    }

    /**
     * Public entry point so other beans can use the private mapping below.
     */
    public DriverDTO DriverToDTO(Driver driver) {

        return convertToDTO(driver);
    }

    /**
     * Copies the scalar fields one to one. driverStatus must be set, because its id and status are
     * read without a null check.
     */
    private DriverDTO convertToDTO(Driver driver) {
        DriverDTO driverDTO = new DriverDTO();
        driverDTO.setDriver_id(driver.getDriver_id());
        driverDTO.setName(driver.getName());
        driverDTO.setEmail(driver.getEmail());
        driverDTO.setMobile(driver.getMobile());
        driverDTO.setPfp_link(driver.getPfp_link());
        driverDTO.setCreated_at(driver.getCreated_at());
        driverDTO.setUpdated_at(driver.getUpdated_at());
        driverDTO.setLast_online(driver.getLast_online());
        driverDTO.setDriver_status_id(driver.getDriverStatus().getId());
        driverDTO.setDriver_status(driver.getDriverStatus().getStatus());
        return driverDTO;
    }
}
