/*
 * Maps a row of item_list holding five quantities: pct, papers and gbottles as doubles, and books
 * and clothes as whole counts.
 */
package ttc.driver.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "item_list")
public class ItemList {

    /**
     * A primitive int, so an unsaved list reads 0 rather than null until the database assigns its
     * IDENTITY value on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    /**
     * Primitive fields start at 0, so a quantity left unset is saved as zero rather than as null.
     */
    private double pct;

    private double papers;

    private double gbottles;

    private int books;

    private int clothes;

    // Getters and Setters

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPct() {
        return pct;
    }

    public void setPct(double pct) {
        this.pct = pct;
    }

    public double getPapers() {
        return papers;
    }

    public void setPapers(double papers) {
        this.papers = papers;
    }

    public double getGbottles() {
        return gbottles;
    }

    public void setGbottles(double gbottles) {
        this.gbottles = gbottles;
    }

    public int getBooks() {
        return books;
    }

    public void setBooks(int books) {
        this.books = books;
    }

    public int getClothes() {
        return clothes;
    }

    public void setClothes(int clothes) {
        this.clothes = clothes;
    }
}
