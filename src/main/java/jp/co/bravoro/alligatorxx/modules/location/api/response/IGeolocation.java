package jp.co.bravoro.alligatorxx.modules.location.api.response;

/**
 * Marker type with no methods. The deserializer stores User objects in the response list under
 * this type.
 */
public interface IGeolocation {

}
