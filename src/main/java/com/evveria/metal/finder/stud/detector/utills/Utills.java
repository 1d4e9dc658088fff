/*
 * Holds one static tap counter shared by all screens to decide when an interstitial may appear.
 */
package com.evveria.metal.finder.stud.detector.utills;

public class Utills {
    public static int userAction=0;
}
