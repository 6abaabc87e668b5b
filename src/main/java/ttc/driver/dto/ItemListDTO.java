package ttc.driver.dto;

/**
 * Data Transfer Object representing an item list.
 */
public class ItemListDTO {
    /**
     * Primitive int, so an item list without an id reads as 0 rather than null.
     */
    private int id;
    /**
     * The first three amounts are doubles and may be fractional; books and clothes are whole
     * counts. All default to 0 when absent.
     */
    private double pct;
    private double papers;
    private double gbottles;
    private int books;
    private int clothes;

    // Getters and Setters

    /**
     * Gets the ID of the item list.
     *
     * @return the ID of the item list
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the ID of the item list.
     *
     * @param id the ID to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Gets the amount of PET plastic in the item list.
     *
     * @return the amount of PET plastic
     */
    public double getPct() {
        return pct;
    }

    /**
     * Sets the amount of PET plastic in the item list.
     *
     * @param pct the amount to set
     */
    public void setPct(double pct) {
        this.pct = pct;
    }

    /**
     * Gets the amount of paper in the item list.
     *
     * @return the amount of paper
     */
    public double getPapers() {
        return papers;
    }

    /**
     * Sets the amount of paper in the item list.
     *
     * @param papers the amount to set
     */
    public void setPapers(double papers) {
        this.papers = papers;
    }

    /**
     * Gets the amount of glass bottles in the item list.
     *
     * @return the amount of glass bottles
     */
    public double getGbottles() {
        return gbottles;
    }

    /**
     * Sets the amount of glass bottles in the item list.
     *
     * @param gbottles the amount to set
     */
    public void setGbottles(double gbottles) {
        this.gbottles = gbottles;
    }

    /**
     * Gets the number of books in the item list.
     *
     * @return the number of books
     */
    public int getBooks() {
        return books;
    }

    /**
     * Sets the number of books in the item list.
     *
     * @param books the number to set
     */
    public void setBooks(int books) {
        this.books = books;
    }

    /**
     * Gets the number of clothes in the item list.
     *
     * @return the number of clothes
     */
    public int getClothes() {
        return clothes;
    }

    /**
     * Sets the number of clothes in the item list.
     *
     * @param clothes the number to set
     */
    public void setClothes(int clothes) {
        this.clothes = clothes;
    }
}
