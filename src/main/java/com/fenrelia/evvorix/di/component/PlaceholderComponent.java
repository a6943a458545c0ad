/*
 * Exposes PersonalInfoComponent builders; its own nested Builder declares no methods.
 */
package com.fenrelia.evvorix.di.component;

public interface PlaceholderComponent {
    PersonalInfoComponent.Builder getPersonalInfoSubcomponent();

    // ----------Builder对象----------
    interface Builder {

    }
}
