/*
 * Maps routine schedule kinds to fixed integer codes and back. getByValue returns null for any
 * unknown code, and toInt throws NullPointerException on a null schedule.
 */
package com.valdador.bomi.utils;

public enum RoutineSchedule {
    EVERY_DAY(0),EVERY_WEEK_DAY(1),ONLY_WEEKENDS(2);

    public final int value;

    RoutineSchedule(int v){
        value=v;
    }

    public int getValue(){
        return value;
    }

    public static RoutineSchedule getByValue(int v){
        if (v==EVERY_DAY.value)return  EVERY_DAY;
        if (v==EVERY_WEEK_DAY.value)return EVERY_WEEK_DAY;
        if (v==ONLY_WEEKENDS.value) return ONLY_WEEKENDS;
        return  null;
    }


    public static int toInt(RoutineSchedule s){
        return s.getValue();
    }

    public static RoutineSchedule toRoutineSchedule(int v){
        return RoutineSchedule.getByValue(v);
    }
}
