/*
 * Reads and writes users through the injected repository. Reads come back as UserDTOs built by
 * convertToDTO, while saveUser takes and returns the entity itself, so the two paths expose
 * different shapes of the same user.
 */
package ttc.driver.service;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ttc.driver.dto.UserDTO;
import ttc.driver.entity.User;
import ttc.driver.repository.UserRepository;

@Service
public class UserService {

    private final UserRepository userRepository;

    @Autowired
    public UserService(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Empty Optional when no user has this id.
     */
    public Optional<UserDTO> getUserById(Integer id) {
        return userRepository.findById(id)
                .map(this::convertToDTO);
    }

    /**
     * Use the returned object rather than the argument, since Spring Data's save may return a
     * different instance, for example one with the generated id filled in.
     */
    public User saveUser(User user) {
        return userRepository.save(user);
    }

    /**
     * Copies eight fields one by one; a field added to User or UserDTO is not carried over until a
     * matching line is added here.
     */
    private UserDTO convertToDTO(User user) {
        UserDTO userDTO = new UserDTO();
        userDTO.setUser_id(user.getUser_id());
        userDTO.setName(user.getName());
        userDTO.setMobile(user.getMobile());
        userDTO.setEmail(user.getEmail());
        userDTO.setPfp_link(user.getPfp_link());
        userDTO.setAvailable_points(user.getAvailable_points());
        userDTO.setCreated_at(user.getCreated_at());
        userDTO.setUpdated_at(user.getUpdated_at());
        return userDTO;
    }
}
