/*
 * Holds one offered language as four fixed strings. LanguageAdapter shows the flag and both names,
 * searches the two names, and selects by code.
 */
package com.norritec.meet.call.people.livechat.languages;

/**
 * One language the app offers: its code, its English name, its own name and a flag.
 */
public class LanguageModel {
    public final String code;
    public final String name;
    public final String nativeName;
    public final String flag;

    public LanguageModel(String code, String name, String nativeName, String flag) {
        this.code = code;
        this.name = name;
        this.nativeName = nativeName;
        this.flag = flag;
    }
}
