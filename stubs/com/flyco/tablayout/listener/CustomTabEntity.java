// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by Maven Central.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
