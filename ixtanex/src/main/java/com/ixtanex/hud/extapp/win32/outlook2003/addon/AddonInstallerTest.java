/*
 * Loops forever, printing the native running-check result twice per pass as a manual probe.
 */
package com.ixtanex.hud.extapp.win32.outlook2003.addon;

class AddonInstallerTest {
    
    public static void main(String[] args) {
        while (true) {
            System.out.println(OutlookJNI.isOutlookStarted());
            System.out.println(OutlookJNI.isOutlookStarted());
        }
    }

}
