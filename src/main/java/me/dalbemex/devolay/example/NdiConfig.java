/*
 * Carries a name, id and arg as public, mutable strings with plain accessors; all three start
 * null, and no setter checks or copies its input.
 */
package me.dalbemex.devolay.example;

public class NdiConfig {

    public String name;
    public String id;
    public String arg;

    public String getArg() {
        return arg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
