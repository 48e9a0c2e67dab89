/*
 * A mutable holder of two strings and an int, with no checks or derived values. MainActivity
 * builds its built-in lists from it, and the database helper takes it in insertContact and
 * updateContact and returns lists of it from loadContacts.
 */
package taldato.simulator.hextech.hextechandkitingsimulator;

/**
 * One row of the contacts table: name is the champ, imageName the shown name, value the number of
 * the art or, in the collection lists, its drawable id.
 */
public class Card {
    private String name;
    private String imageName;
    private int value;

    public Card() {
    }

    public Card(String name, String imageName, int value) {
        this.name = name;
        this.imageName = imageName;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
