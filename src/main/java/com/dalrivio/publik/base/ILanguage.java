package com.dalrivio.publik.base;

/**
 * A screen that knows whether it shows the English texts.
 */
public interface ILanguage {
    boolean isEn();
}
