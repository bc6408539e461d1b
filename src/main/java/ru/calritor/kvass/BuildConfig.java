package ru.calritor.kvass;

/**
 * Автоматически генерируемый класс. Не редактировать!
 */
public final class BuildConfig {
  public final static boolean DEBUG = true;
}
