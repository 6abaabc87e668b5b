/*
 * Thin CRUD layer over ItemListRepository that exposes item lists as ItemListDTOs. Reads map each
 * entity to a DTO, while saves and deletes pass straight to the repository and return the entity
 * or nothing.
 */
package ttc.driver.service;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ttc.driver.dto.ItemListDTO;
import ttc.driver.entity.ItemList;
import ttc.driver.repository.ItemListRepository;

@Service
public class ItemListService {

    private final ItemListRepository itemListRepository;

    @Autowired
    public ItemListService(ItemListRepository itemListRepository) {
        this.itemListRepository = itemListRepository;
    }

    /**
     * Loads every item list and maps each one. An empty table gives an empty list.
     */
    public List<ItemListDTO> getAllItemLists() {
        return itemListRepository.findAll().stream()
                .map(this::convertToDTO)
                .collect(Collectors.toList());
    }

    /**
     * Gives an empty Optional when no item list has that id.
     */
    public Optional<ItemListDTO> getItemListById(int id) {
        return itemListRepository.findById(id)
                .map(this::convertToDTO);
    }

    /**
     * Spring Data save persists an entity with a null id and merges one with an id, returning the
     * managed instance.
     */
    public ItemList saveItemList(ItemList itemList) {
        return itemListRepository.save(itemList);
    }

    public void deleteItemList(int id) {
        itemListRepository.deleteById(id);
    }

    /**
     * Copies the id and the pct, papers, gbottles, books and clothes fields unchanged. No totals
     * or conversions are derived here.
     */
    private ItemListDTO convertToDTO(ItemList itemList) {
        ItemListDTO itemListDTO = new ItemListDTO();
        itemListDTO.setId(itemList.getId());
        itemListDTO.setPct(itemList.getPct());
        itemListDTO.setPapers(itemList.getPapers());
        itemListDTO.setGbottles(itemList.getGbottles());
        itemListDTO.setBooks(itemList.getBooks());
        itemListDTO.setClothes(itemList.getClothes());
        return itemListDTO;
    }
}
