package com.google.firebase.components;

/** {@link ComponentFactory} that creates the component with the given value. */
final class c_2 implements ComponentFactory {

  /**
   * The same object is handed back on every create call; the container is never consulted.
   */
  private final Object a;

  private c_2(Object value) {
    this.a = value;
  }

  /**
   * The value is captured once, so every component built by this factory is this one shared
   * instance.
   */
  public static ComponentFactory a(Object value) {
    return new c_2(value);
  }

  @Override
  public final Object create(ComponentContainer container) {
    return a;
  }
}
