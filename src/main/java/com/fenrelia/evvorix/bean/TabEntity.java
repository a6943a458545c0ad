/*
 * Supplies tab text and icons to a CustomTabEntity tab layout, and also carries a column id, an
 * alias and a trySee string for callers. Title, column id, alias and trySee are fixed at
 * construction; the two icon ints can be replaced later, and the tab icon getters return the
 * current values.
 */
package com.fenrelia.evvorix.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.fenrelia.evvorix.utils.NavigationUtils;

public final class TabEntity implements CustomTabEntity {

    @Override
    public String getTabTitle()
    {
        // Prefer the alias over the title, both without '#'
        String alias = this.alias;
        // A null alias passes null as the first candidate; otherwise '#' is removed everywhere, so
        // alias "#Hot#" and title "Home" give "Hot" first, then "Home".
        return NavigationUtils.firstNonEmpty(alias != null ? StringsKt.replace(alias, "#", "", false) : null, StringsKt.replace(this.title, "#", "", false));
    }

    @Override
    public int getTabSelectedIcon()
    {
        return this.selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon()
    {
        return this.unSelectedIcon;
    }


    private final String title;
    private final int columnId;
    private int selectedIcon;
    private int unSelectedIcon;
    private final String alias;
    private final String trySee;

    public final int getSelectedIcon()
    {
        return this.selectedIcon;
    }

    public final int getUnSelectedIcon()
    {
        return this.unSelectedIcon;
    }

    /**
     * Icon setters change the values that getTabSelectedIcon and getTabUnselectedIcon return from
     * then on.
     */
    public final void setSelectedIcon(int s)
    {
        this.selectedIcon = s;
    }

    public final void setUnSelectedIcon(int s)
    {
        this.unSelectedIcon = s;
    }

    public final int getColumnId()
    {
        return this.columnId;
    }

    public final String getAlias()
    {
        return this.alias;
    }

    // Each set bit of defaults replaces the matching argument with its default value
    public TabEntity(String title, int columnId, int selectedIcon, int unSelectedIcon, String alias, String trySee, int defaults, DefaultConstructorMarker marker)
    {
        // Bit 4 zeroes selectedIcon, 8 zeroes unSelectedIcon, 0x10 makes alias equal title and
        // 0x20 makes trySee "0"; title and columnId have no default. For example, defaults 0x30
        // with title "News" gives alias "News" and trySee "0" and keeps the passed icons.
        this(title, columnId, (defaults & 4) != 0 ? 0 : selectedIcon, (defaults & 8) != 0 ? 0 : unSelectedIcon,
                (defaults & 0x10) != 0 ? title : alias, (defaults & 0x20) != 0 ? "0" : trySee);
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final String getTrySee()
    {
        return this.trySee;
    }

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public TabEntity(String title, int columnId, int selectedIcon, int unSelectedIcon, String alias, String trySee)
    {
        this.title = title;
        this.columnId = columnId;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.alias = alias;
        this.trySee = trySee;
    }

}
