/*
 * Holds a routine id, a trigger day kept both as dd-MM-yyyy text and as milliseconds, a check time
 * and a nullable Integer value, with Gson mapping fields through their SerializedName keys.
 * getTimestamp wraps triggerDateTs in a new DayStamp on each call.
 */
package com.valdador.bomi.persistance.db.entity;

import app.billing.DayStamp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CompletedRoutineEntity implements Serializable {

    public static final int NO = 0, YES_AUTO = 1, YES_MANUAL = 2, SKIP = 3;
    public int id;
    @SerializedName("routineId")
    public int routineId;

    /**
     * Date is stored in dd-MM-yyyy format.
     */
    @SerializedName("triggerDate")
    public String triggerDate;
    @SerializedName("triggerDateTs")
    public long triggerDateTs;
    @SerializedName("checkedDate")
    public long checkedDate;
    @SerializedName("value")
    public Integer value;

    public DayStamp getTimestamp() {
        return new DayStamp(triggerDateTs);
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }


    public CompletedRoutineEntity() {
    }


    /**
     * Takes checkedDate and triggerDateTs from the same date.timeMillis. triggerDate is formatted
     * with the default locale and time zone, so the same instant can give a different day text on
     * a device in another zone.
     */
    public CompletedRoutineEntity(DayStamp date, int value) {
        checkedDate = date.timeMillis;
        if (triggerDateTs == 0) {
            triggerDateTs = date.timeMillis;
            SimpleDateFormat format = new SimpleDateFormat
                    ("dd-MM-yyyy", Locale.getDefault());
            Date day = new Date(date.timeMillis);
            triggerDate = format.format(day);
        }
        this.value = value;
    }


}
