/*
 * Gson type token for a list of strings; the activity argument is not used.
 */
package com.alvalia.dooiooonline;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeToken extends TypeToken<List<String>>
{
    StringListTypeToken(MainSearchActivity activity) {}
}
