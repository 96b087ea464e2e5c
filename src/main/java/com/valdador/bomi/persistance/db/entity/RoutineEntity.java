/*
 * Describes a routine: its name, active flag, the Calendar weekdays it runs on, a time, its list
 * position, a reminder flag, a creation time and the shelf products it uses. Gson maps the
 * annotated fields by their SerializedName keys. The two schedule methods turn routineSchedule
 * into display text by comparing it with fixed day arrays.
 */
package com.valdador.bomi.persistance.db.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class RoutineEntity implements Serializable {

    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("isActive")
    public boolean isActive = true;
    @SerializedName("routineSchedule")
    public int[] routineSchedule = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
    @SerializedName("time")
    public long time;
    @SerializedName("position")
    public int position;
    @SerializedName("showReminder")
    public boolean showReminder;
    @SerializedName("createdOn")
    public long createdOn;
    @SerializedName("products")
    public ArrayList<ShelfProductEntity> products = new ArrayList<>();
    public boolean isCompletedForDate;

    public RoutineEntity() {
    }

    /**
     * Stores the given array itself as routineSchedule, so later changes to that array show up in
     * this routine. Position, reminder, creation time and products keep their defaults.
     */
    public RoutineEntity(String name, boolean isActive, int[] routineSchedule, long time) {
        this.name = name;
        this.isActive = isActive;
        this.routineSchedule = routineSchedule;
        this.time = time;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    /**
     * Arrays.equals needs the same days in the same order, so {SUNDAY, MONDAY, ..., SATURDAY} does
     * not count as "Everyday" and falls into the per-day listing. That branch appends each known
     * day name followed by a space, in array order, and skips any other number. For example,
     * {MONDAY, WEDNESDAY} gives "Monday Wednesday " and an empty array gives an empty string. A
     * null schedule passes the three checks and then throws a NullPointerException in the loop.
     */
    public String getDetailRoutineScheduleString() {
        StringBuilder builder;

        if (Arrays.equals(this.routineSchedule, new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY})) {
            builder = new StringBuilder("Everyday");
        } else if (Arrays.equals(this.routineSchedule, new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY})) {
            builder = new StringBuilder("Every weekday");
        } else if (Arrays.equals(this.routineSchedule, new int[]{Calendar.SATURDAY, Calendar.SUNDAY})) {
            builder = new StringBuilder("Only weekend");
        } else {
            builder = new StringBuilder();
            for (int day : this.routineSchedule) {
                if (day == Calendar.SUNDAY)
                    builder.append("Sunday ");
                else if (day == Calendar.MONDAY)
                    builder.append("Monday ");
                else if (day == Calendar.TUESDAY)
                    builder.append("Tuesday ");
                else if (day == Calendar.WEDNESDAY)
                    builder.append("Wednesday ");
                else if (day == Calendar.THURSDAY)
                    builder.append("Thursday ");
                else if (day == Calendar.FRIDAY)
                    builder.append("Friday ");
                else if (day == Calendar.SATURDAY)
                    builder.append("Saturday ");
            }
        }

        return builder.toString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<ShelfProductEntity> getProducts() {
        return products;
    }

    /**
     * Returns the stored array itself, so changes made through it alter the routine's schedule.
     */
    public int[] getRoutineSchedule() {
        return routineSchedule;
    }

    /**
     * Uses the same three exact-order matches as getDetailRoutineScheduleString but returns
     * "Custom" for everything else, including an empty or null schedule.
     */
    public String getRoutineScheduleString() {
        StringBuilder builder;

        if (Arrays.equals(this.routineSchedule, new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY})) {
            builder = new StringBuilder("Everyday");
        } else if (Arrays.equals(this.routineSchedule, new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY})) {
            builder = new StringBuilder("Every weekday");
        } else if (Arrays.equals(this.routineSchedule, new int[]{Calendar.SATURDAY, Calendar.SUNDAY})) {
            builder = new StringBuilder("Only weekend");
        } else {
            builder = new StringBuilder("Custom");
        }

        return builder.toString();
    }

    public long getTime() {
        return time;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isCompletedForDate() {
        return isCompletedForDate;
    }

    public boolean isShowReminder() {
        return showReminder;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCompletedForDate(boolean completedForDate) {
        isCompletedForDate = completedForDate;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProducts(ArrayList<ShelfProductEntity> products) {
        this.products = products;
    }

    public void setRoutineSchedule(int[] routineSchedule) {
        this.routineSchedule = routineSchedule;
    }

    public void setShowReminder(boolean showReminder) {
        this.showReminder = showReminder;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints the schedule with Arrays.toString so the day numbers show, and prints each
        // product through its own toString.
        return "RoutineEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", routineSchedule=" + Arrays.toString(routineSchedule) +
                ", time=" + time +
                ", position=" + position +
                ", showReminder=" + showReminder +
                ", createdOn=" + createdOn +
                ", products=" + products +
                ", isCompletedForDate=" + isCompletedForDate +
                '}';
    }
}
