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

import ttc.driver.dto.ItemListDTO;
import ttc.driver.entity.ItemList;
import ttc.driver.service.ItemListService;

/**
 * Controller for managing item lists.
 * Provides endpoints for CRUD operations on item lists.
 */
@RestController
@RequestMapping("/ttc/item_list")
public class ItemListController {

    private final ItemListService itemListService;

    /**
     * Constructs a new ItemListController with the specified ItemListService.
     *
     * @param itemListService the service to handle business logic for item lists
     */
    @Autowired
    public ItemListController(ItemListService itemListService) {
        this.itemListService = itemListService;
    }

    /**
     * Retrieves all item lists.
     *
     * @return a list of {@link ItemListDTO}
     */
    @GetMapping
    public List<ItemListDTO> getAllItemLists() {
        return itemListService.getAllItemLists();
    }

    /**
     * Retrieves a specific item list by ID.
     *
     * @param id the ID of the item list to retrieve
     * @return a ResponseEntity containing the {@link ItemListDTO} if found, or a 404 Not Found response
     */
    @GetMapping("/{id}")
    public ResponseEntity<ItemListDTO> getItemListById(@PathVariable int id) {
        Optional<ItemListDTO> itemList = itemListService.getItemListById(id);
        // An empty Optional becomes 404 with no body; a present one becomes 200 with the DTO as
        // body.
        return itemList.map(ResponseEntity::ok).orElseGet(() -> ResponseEntity.notFound().build());
    }

    /**
     * Creates a new item list based on the provided data.
     *
     * @param itemList the {@link ItemList} entity to create
     * @return the created {@link ItemList} with its assigned ID
     */
    @PostMapping
    public ItemList createItemList(@RequestBody ItemList itemList) {
        // The request JSON binds straight onto the entity, and the saved entity is returned, not
        // an ItemListDTO like the read endpoints return.
        return itemListService.saveItemList(itemList);
    }

    /**
     * Deletes an existing item list by ID.
     *
     * @param id the ID of the item list to delete
     * @return a ResponseEntity with no content
     */
    @DeleteMapping("/{id}")
    public ResponseEntity<Void> deleteItemList(@PathVariable int id) {
        // Answers 204 whenever the service returns normally; nothing here checks that the id
        // existed, so that case is left to the service.
        itemListService.deleteItemList(id);
        return ResponseEntity.noContent().build();
    }
}
