/*
 * Supplies InitialInformationModel to the injection graph from
 * InitialInformationModel.getInstance(), scoped as a singleton within each component.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.initial_infomation;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationModel;

@Module
public class InitialInformationModule {

    @Provides
    @Singleton
    InitialInformationModel provideInitialInformationModel(){
        return InitialInformationModel.getInstance();
    }
}
