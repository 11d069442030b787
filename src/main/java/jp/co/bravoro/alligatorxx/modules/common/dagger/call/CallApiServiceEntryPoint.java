package jp.co.bravoro.alligatorxx.modules.common.dagger.call;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;

/**
 * Hilt entry point through which CallModule hands the pre-Hilt call set the app's singleton
 * CallApiService (CallApiService is built by Hilt's CallModule now and has no getInstance).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CallApiServiceEntryPoint {
    CallApiService callApiService();
}
