/*
 * Another static name for DeviceMetadata.defaults; both refer to the same object.
 */
package com.vallania.sdk.base.common.metadata;

public abstract class DeviceMetadataHolder {
    public static final DeviceMetadata instance = DeviceMetadata.defaults;
}
