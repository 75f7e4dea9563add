package com.alvalia.dooiooonline;

/**
 * Array resource IDs, kept in step with the array resources.
 */
public final class R$array {
    public static final int main_tab_name_title = 2131296256;
}
