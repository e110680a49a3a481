// Stand-in for React Native's Promise: what a native method resolves goes back to JavaScript.
package com.facebook.react.bridge;

public interface Promise {
  /**
   * React Native's Promise also has reject methods; declaring only resolve lets this one be a
   * lambda.
   */
  void resolve(Object value);
}
