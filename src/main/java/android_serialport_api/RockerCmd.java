/*
 * Mutable record of one rocker command: id and time, velocity components, hex and description
 * text, and check flags. Every field is public and is also reachable through getters and setters.
 * clone() makes a shallow copy, so a copy shares its strings and its vels array with the source.
 * toString leaves out vels and velT.
 */
package android_serialport_api;

public class RockerCmd implements Cloneable {
    public long id;
    public long time;
    public boolean states;//状态
    public double velX;
    public double velY;
    public double velZ;
    public String erro;
    public boolean ischeck; // 校验
    public String hex;
    public String describe;
    public int[] vels;
    /**
     * The explicit false matches the default that Java already gives the other boolean fields.
     */
    public boolean ischeckVeled = false;

    public boolean isIscheckVeled() {
        return ischeckVeled;
    }

    public void setIscheckVeled(boolean ischeckVeled) {
        this.ischeckVeled = ischeckVeled;
    }
    public double velT;


    public double getVelT() {
        return velT;
    }

    public void setVelT(double velT) {
        this.velT = velT;
    }

    /**
     * Leaves every field at its Java default: numbers zero, booleans false, references null.
     */
    public RockerCmd() {
    }



    /**
     * Returns the stored array itself, so changes made by the caller show up in this object and in
     * any clone.
     */
    public int[] getVels() {
        return vels;
    }
    /**
     * Stores the reference given, without copying it.
     */
    public void setVels(int[] vels) {
        this.vels = vels;
    }
    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    /**
     * vels and velT do not appear in this text.
     */
    @Override
    public String toString() {
        return "RockerCmd{" +
                "id=" + id +
                ", time=" + time +
                ", states=" + states +
                ", velX=" + velX +
                ", velY=" + velY +
                ", velZ=" + velZ +
                ", erro='" + erro + '\'' +
                ", ischeck=" + ischeck +
                ", hex='" + hex + '\'' +
                ", describe='" + describe + '\'' +
                ", ischeckVeled=" + ischeckVeled +
                '}';
    }

    /**
     * Object.clone copies each field as is. The class implements Cloneable, so the call succeeds.
     * Only if CloneNotSupportedException were thrown would the stack trace be printed and null
     * returned.
     */
    @Override
    public RockerCmd clone() {
        try{
            return (RockerCmd) super.clone();
        }catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isStates() {
        return states;
    }

    public void setStates(boolean states) {
        this.states = states;
    }

    public double getVelX() {
        return velX;
    }

    public void setVelX(double velX) {
        this.velX = velX;
    }

    public double getVelY() {
        return velY;
    }

    public void setVelY(double velY) {
        this.velY = velY;
    }

    public double getVelZ() {
        return velZ;
    }

    public void setVelZ(double velZ) {
        this.velZ = velZ;
    }

    public String getErro() {
        return erro;
    }

    public void setErro(String erro) {
        this.erro = erro;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }



}
