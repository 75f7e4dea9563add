package com.alvalia.dooiooonline;

/**
 * Menu resource IDs, inflated when building the options menu.
 */
public final class R$menu {
    public static final int main = 2131427328;
}
