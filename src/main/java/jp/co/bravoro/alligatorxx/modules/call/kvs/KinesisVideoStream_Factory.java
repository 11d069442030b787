/*
 * Produces KinesisVideoStream objects through the no-argument constructor. create() returns one
 * shared factory, but each get() builds a new stream.
 */
package jp.co.bravoro.alligatorxx.modules.call.kvs;

import dagger.internal.Factory;

public final class KinesisVideoStream_Factory implements Factory<KinesisVideoStream> {
  @Override
  public KinesisVideoStream get() {
    return newInstance();
  }

  public static KinesisVideoStream_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KinesisVideoStream newInstance() {
    return new KinesisVideoStream();
  }

  /**
   * The holder class initialises INSTANCE only when create() first touches it, using the JVM's
   * class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final KinesisVideoStream_Factory INSTANCE = new KinesisVideoStream_Factory();
  }
}
