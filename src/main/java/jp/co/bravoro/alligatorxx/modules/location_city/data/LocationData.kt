/*
 * Builds one fixed, nested table of places as a single top-level read-only list of
 * LocationSpotItem values. Each entry pairs a string resource id from R.string with a text key.
 * Group entries pass null for both numeric arguments and list their children in items. Leaf
 * entries carry two numbers in latitude and longitude ranges (Susukino is 43.05, 141.35; US
 * entries have a negative second value, meaning west) and no items. Nothing here sorts or filters,
 * so list order is the order readers see.
 */
package jp.co.bravoro.alligatorxx.modules.location_city.data

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location_spot_set.data.LocationSpotItem

/**
 * Depth varies by branch. Japan runs country, region, prefecture, station (Japan > Kanto > Tokyo >
 * Shinjuku_sta), but some prefectures such as Tochigi or Toyama are leaves one level up. The other
 * seven top-level countries hold leaves directly. Code walking this tree must check for null
 * coordinates or child items at every level, not rely on a fixed depth. Keys are not unique. TDR
 * appears under both Chiba and Tokyo with slightly different coordinates. Singapore's only child
 * reuses its parent's resource id and key. A lookup by key alone can therefore match more than one
 * entry.
 */
val locations =
       listOf(
            LocationSpotItem(
                R.string.Japan, "Japan",null, null, items = listOf(

                    LocationSpotItem(
                        R.string.Hokkaido, "Hokkaido",null, null, items = listOf(

                            LocationSpotItem(R.string.Susukino, "Susukino", 43.053974895977454, 141.35050517240904),
                            LocationSpotItem(R.string.Sapporo_sta, "Sapporo_sta", 43.068641178474216, 141.3505534521713),
                            LocationSpotItem(R.string.Asahikawa_sta, "Asahikawa_sta", 43.76281738422107, 142.3585571042671),
                            LocationSpotItem(R.string.Obihiro_sta, "Obihiro_sta", 42.91788620132299, 143.2022513143196),
                            LocationSpotItem(R.string.Kushiro_sta, "Kushiro_sta", 42.99043474693556, 144.38209068695448),
                            LocationSpotItem(R.string.Hakodate_sta, "Hakodate_sta",41.77376644562197, 140.726438283123),

                        )
                    ),
                    LocationSpotItem(
                        R.string.Touhoku, "Touhoku", null, null, items = listOf(
                            LocationSpotItem(R.string.Aomori, "Aomori", 40.824308, 140.739998),
                            LocationSpotItem(R.string.Iwate, "Iwate", 39.703619, 141.152684),
                            LocationSpotItem(R.string.Miyagi, "Miyagi", 38.268837, 140.872100),
                            LocationSpotItem(R.string.Akita, "Akita", 39.718614, 140.102364),
                            LocationSpotItem(R.string.Yamagata, "Yamagata", 38.240436, 140.363633),
                            LocationSpotItem(R.string.Fukushima, "Fukushima", null, null, items = listOf(
                                LocationSpotItem(R.string.Fukushima_sta, "Fukushima_sta", 37.75425834749495, 140.45879673878096),
                                LocationSpotItem(R.string.Koriyama_sta, "Koriyama_sta", 37.398424042441185, 140.388565777935)

                            )),

                            )
                    ),

                    LocationSpotItem(
                        R.string.Kanto, "Kanto",null, null, items = listOf(


                            LocationSpotItem(R.string.Ibaraki, "Ibaraki", null, null, items = listOf(
                                LocationSpotItem(R.string.Mito_sta, "Mito_sta", 36.37107955653841, 140.4760379783287),
                                LocationSpotItem(R.string.Tsukuba_sta, "Tsukuba_sta", 36.08246914399766, 140.1107532970085)

                            )),
                            LocationSpotItem(R.string.Tochigi, "Tochigi", 36.565725, 139.883565),

                            LocationSpotItem(R.string.Gunma, "Gunma", null, null, items = listOf(
                                LocationSpotItem(R.string.Takasaki_sta, "Takasaki_sta", 36.32259222951157, 139.01265692631148),
                                LocationSpotItem(R.string.Maebashi_sta, "Maebashi_sta", 36.38327656623059, 139.07322120586775)

                            )),

                            LocationSpotItem(R.string.Saitama, "Saitama", null, null, items = listOf(



                                LocationSpotItem(R.string.Omiya_sta, "Omiya_sta", 35.90636950657247, 139.6242220393791),
                                LocationSpotItem(R.string.Minami_Urawa_sta, "Minami_Urawa_sta", 35.84781131671308, 139.66919732014082)

                            )),
                            LocationSpotItem(R.string.Chiba, "Chiba", null, null, items = listOf(


                                LocationSpotItem(R.string.Chiba_sta, "Chiba_sta", 35.61272746619982, 140.1142294398918),
                                LocationSpotItem(R.string.Funabashi_sta, "Funabashi_sta", 35.70176676952516, 139.98465728680037),

                                LocationSpotItem(R.string.Narita_Airport, "Narita_Airport", 35.77157571733452, 140.38545441547774),
                                LocationSpotItem(R.string.TDR, "TDR", 35.632066688685505, 139.88083970466994)

                            )),

                            LocationSpotItem(R.string.Tokyo, "Tokyo", null, null, items = listOf(

                                LocationSpotItem(R.string.Shinjuku_2_chome, "Shinjuku_2_chome", 35.69063248332396, 139.70833745519064),
                                LocationSpotItem(R.string.Shinjuku_sta, "Shinjuku_sta", 35.691848040024404, 139.7011799804344),
                                LocationSpotItem(R.string.Shinbashi_sta, "Shinbashi_sta", 35.665737817406125, 139.7580374471321),
                                LocationSpotItem(R.string.Ueno_sta, "Ueno_sta", 35.71217428192194, 139.77659296909712),
                                LocationSpotItem(R.string.Shibuya_sta, "Shibuya_sta", 35.65909996230055, 139.70089566627883),
                                LocationSpotItem(R.string.Ikebukuro_sta, "Ikebukuro_sta", 35.729860777106325, 139.71242916504286),
                                LocationSpotItem(R.string.Nakano_sta, "Nakano_sta", 35.7060020298297, 139.66590893188857),
                                LocationSpotItem(R.string.Harajuku_sta, "Harajuku_sta", 35.67156019588289, 139.70297169605635),
                                LocationSpotItem(R.string.Yoyogi_sta, "Yoyogi_sta", 35.68305988862477, 139.70211875358962),
                                LocationSpotItem(R.string.Tokyo_sta, "Tokyo_sta", 35.68036268619228, 139.76867508808516),
                                LocationSpotItem(R.string.Shinagawa_sta, "Shinagawa_sta", 35.62893283126692, 139.74010419765852),
                                LocationSpotItem(R.string.Yurakucho_sta, "Yurakucho_sta", 35.67553015205637, 139.76351988235854),
                                LocationSpotItem(R.string.Akihabara_sta, "Akihabara_sta", 35.69803010083064, 139.77379274288558),
                                LocationSpotItem(R.string.Takadanobaba_sta, "Takadanobaba_sta", 35.71345920019671, 139.70446300426863),
                                LocationSpotItem(R.string.Shin_Okubo_sta, "Shin_Okubo_sta", 35.70136272548621, 139.70005077043913),
                                LocationSpotItem(R.string.Roppongi_sta, "Roppongi_sta", 35.66301605847329, 139.73232310930632),
                                LocationSpotItem(R.string.Yotsuya_sta, "Yotsuya_sta", 35.686142605268515, 139.73072987715148),

                                LocationSpotItem(R.string.Shinkiba_sta, "Shinkiba_sta", 35.64575938664781, 139.82642036596678),
                                LocationSpotItem(R.string.TDR, "TDR", 35.632063418642915, 139.88085848013304),
                                LocationSpotItem(R.string.Mitaka, "Mitaka", 35.70272731884067, 139.5606456390991),

                                LocationSpotItem(R.string.Hachioji, "Hachioji", 35.65519566077457, 139.33976036230467)

                            )),

                            LocationSpotItem(R.string.Kanagawa, "Kanagawa", null, null, items = listOf(

                                LocationSpotItem(R.string.Sakuragicho_sta, "Sakuragicho_sta", 35.45013607551322, 139.6320755473747),
                                LocationSpotItem(R.string.Yokohama_sta, "Yokohama_sta", 35.46578776902656, 139.62267708698653),
                                LocationSpotItem(R.string.Kawasaki_sta, "Kawasaki_sta", 35.53054691095798, 139.69778966823958),
                                LocationSpotItem(R.string.Shin_Yokohama_sta, "Shin_Yokohama_sta", 35.50782514094705, 139.61707663456343),

                            )),
                        )
                    ),

                    LocationSpotItem(
                        R.string.Chubu, "Chubu", null, null, items = listOf(


                            LocationSpotItem(R.string.Niigata, "Niigata", null, null, items = listOf(
                                LocationSpotItem(R.string.Niigata_sta, "Niigata_sta", 37.91209556769094, 139.0608186713829),
                                LocationSpotItem(R.string.Nagaoka_sta, "Nagaoka_sta", 37.4473053297759, 138.85360193172835),

                                )),
                            LocationSpotItem(R.string.Toyama, "Toyama", 36.695291, 137.211338),
                            LocationSpotItem(R.string.Ishikawa, "Ishikawa", 36.594682, 136.625573),
                            LocationSpotItem(R.string.Fukui, "Fukui", 36.065178, 136.221527),
                            LocationSpotItem(R.string.Yamanashi, "Yamanashi", 35.664158, 138.568449),
                            LocationSpotItem(R.string.Nagano, "Nagano", null, null, items = listOf(
                                LocationSpotItem(R.string.Nagano_sta, "Nagano_sta", 36.643481401796656, 138.1893367759361),
                                LocationSpotItem(R.string.Matsumoto_sta, "Matsumoto_sta", 36.23062353556704, 137.9642028800621),

                                )),
                            LocationSpotItem(R.string.Gifu, "Gifu", 35.391227, 136.722291),

                            LocationSpotItem(R.string.Shizuoka, "Shizuoka", null, null, items = listOf(
                                LocationSpotItem(R.string.Shizuoka_sta, "Shizuoka_sta", 34.9718754054914, 138.38992309490584),
                                LocationSpotItem(R.string.Hamamatsu_sta, "Hamamatsu_sta", 34.70375286349811, 137.73434829632185),

                                )),
                            LocationSpotItem(R.string.Aichi, "Aichi", null, null, items = listOf(
                                LocationSpotItem(R.string.Sakae, "Sakae", 35.166477827316456, 136.91300493399046),
                                LocationSpotItem(R.string.Nagoya_sta, "Nagoya_sta", 35.170718316598176, 136.88260477701567),
                                LocationSpotItem(R.string.Toyohashi_sta, "Toyohashi_sta", 34.762554185068254, 137.38122206846617),

                                )),
                        )
                    ),

                    LocationSpotItem(
                        R.string.Kinki, "Kinki", null, null, items = listOf(


                            LocationSpotItem(R.string.Mie, "Mie", 34.730283, 136.508588),
                            LocationSpotItem(R.string.Shiga, "Shiga", 35.004531, 135.868590),
                            LocationSpotItem(R.string.Kyoto, "Kyoto", null, null, items = listOf(
                                LocationSpotItem(R.string.GionShijo_sta, "GionShijo_sta", 35.003879247865285, 135.7719288460388),
                                LocationSpotItem(R.string.Kyoto_sta, "Kyoto_sta", 34.98587038534521, 135.7585821739807)

                                )),

                            LocationSpotItem(R.string.Osaka, "Osaka", null, null, items = listOf(

                                LocationSpotItem(R.string.Douyama, "Douyama", 34.703179545356996, 135.50266724745177),
                                LocationSpotItem(R.string.Umeda, "Umeda", 34.701389003117605, 135.49656253973387),
                                LocationSpotItem(R.string.Tenjimbashisuji, "Tenjimbashisuji", 34.71064560059471, 135.51098209539794),
                                LocationSpotItem(R.string.Tenman_sta, "Tenman_sta", 34.70514204098621, 135.5120013348236),

                                LocationSpotItem(R.string.Namba_sta, "Namba_sta", 34.663769842046534, 135.50209325472258),
                                LocationSpotItem(R.string.Tennoji_sta, "Tennoji_sta", 34.647063362736176, 135.51471036592864),
                                LocationSpotItem(R.string.Shin_Osaka_sta, "Shin_Osaka_sta", 34.73358638282587, 135.5004195562973),
                                LocationSpotItem(R.string.Kyobashi_sta, "Kyobashi_sta", 34.69718151738063, 135.53364676157378),

                                LocationSpotItem(R.string.USJ, "USJ", 34.667749600019334, 135.43838542620085)

                            )),

                            LocationSpotItem(R.string.Hyogo, "Hyogo", null, null, items = listOf(
                                LocationSpotItem(R.string.Sannomiya_sta, "Sannomiya_sta", 34.694394050530995, 135.1953451029434),
                                LocationSpotItem(R.string.Himeji_sta, "Himeji_sta", 34.82731147626025, 134.69038170496367),
                            )),
                            LocationSpotItem(R.string.Nara, "Nara", 34.685334, 135.832742),
                            LocationSpotItem(R.string.Wakayama, "Wakayama", 34.225987, 135.167509)
                        )
                    ),

                    LocationSpotItem(
                        R.string.Chugoku, "Chugoku", null, null, items = listOf(


                            LocationSpotItem(R.string.Tottori, "Tottori", 35.503891, 134.237736),
                            LocationSpotItem(R.string.Shimane, "Shimane", 35.472295, 133.050500),
                            LocationSpotItem(R.string.Okayama, "Okayama", null, null, items = listOf(
                                LocationSpotItem(R.string.Okayama_sta, "Okayama_sta", 34.66573768418446, 133.91842049280547),
                                LocationSpotItem(R.string.Kurashiki_sta, "Kurashiki_sta", 34.60193110410598, 133.76568478266142),
                                )),

                            LocationSpotItem(R.string.Hiroshima, "Hiroshima", 34.396560, 132.459622),
                            LocationSpotItem(R.string.Yamaguchi, "Yamaguchi", 34.185956, 131.470649)
                        )
                    ),

                    LocationSpotItem(
                        R.string.Shikoku, "Shikoku", null, null, items = listOf(

                            LocationSpotItem(R.string.Tokushima, "Tokushima", 34.065718, 134.559360),
                            LocationSpotItem(R.string.Kagawa, "Kagawa", 34.340149, 134.043444),
                            LocationSpotItem(R.string.Ehime, "Ehime", 33.841624, 132.765681),
                            LocationSpotItem(R.string.Kochi, "Kochi", 33.559706, 133.531079),
                        )
                    ),

                    LocationSpotItem(
                        R.string.Kyushu, "Kyushu", null, null, items = listOf(


                            LocationSpotItem(R.string.Fukuoka, "Fukuoka", null, null, items = listOf(
                                LocationSpotItem(R.string.Sumiyoshi, "Sumiyoshi", 33.58381265629711, 130.41278403917693),
                                LocationSpotItem(R.string.Tenjin_sta, "Tenjin_sta", 33.58900098172676, 130.39959025303267),
                                LocationSpotItem(R.string.Hakata_sta, "Hakata_sta", 33.58991929623481, 130.4197685114517),
                                LocationSpotItem(R.string.Kokura_sta, "Kokura_sta", 33.8864746635032, 130.88226717630766),
                                LocationSpotItem(R.string.Kurume_sta, "Kurume_sta", 33.31234637324364, 130.52110236803435),
                                )),

                            LocationSpotItem(R.string.Saga, "Saga", 33.249442, 130.299794),
                            LocationSpotItem(R.string.Nagasaki, "Nagasaki", 32.744839, 129.873756),
                            LocationSpotItem(R.string.Kumamoto, "Kumamoto", 32.789827, 130.741667),
                            LocationSpotItem(R.string.Oita, "Oita", 33.238172, 131.612619),
                            LocationSpotItem(R.string.Miyazaki, "Miyazaki", 31.911096, 131.423893),
                            LocationSpotItem(R.string.Kagoshima, "Kagoshima", 31.560146, 130.557978),

                            LocationSpotItem(R.string.Okinawa, "Okinawa", null, null, items = listOf(

                                LocationSpotItem(R.string.Sakurazaka, "Sakurazaka", 26.21656817121426, 127.68943530241393),
                                LocationSpotItem(R.string.Okinawashi, "Okinawashi", 26.352816679392692, 127.81290006557845),
                                LocationSpotItem(R.string.Miyakojima, "Miyakojima", 24.8061472982206, 125.28065872112654),
                                LocationSpotItem(R.string.Ishigakijima, "Ishigakijima", 24.339072969807464, 124.15919494549178),

                                )),
                        )
                    ),),),


            LocationSpotItem(
                R.string.Taiwan, "Taiwan", null, null, items = listOf(
                    LocationSpotItem(R.string.Keelung, "Keelung", 25.108981, 121.708145),
                    LocationSpotItem(R.string.Taipei, "Taipei", 25.042303, 121.507469),
                    LocationSpotItem(R.string.Xinbei, "Xinbei", 24.915712, 121.673937,),
                    LocationSpotItem(R.string.Hsinchu, "Hsinchu", 24.803945, 120.964687),
                    LocationSpotItem(R.string.Taichung, "Taichung", 24.233190, 120.941620),
                    LocationSpotItem(R.string.Chiayi, "Chiayi", 23.458895, 120.573958),
                    LocationSpotItem(R.string.Tainan, "Tainan", 23.141698, 120.251273),
                    LocationSpotItem(R.string.Kaohsiung, "Kaohsiung", 23.010871, 120.666004)
                )

            ),

            LocationSpotItem(
                R.string.China, "China", null, null, items = listOf(
                    LocationSpotItem(R.string.Chongging, "Chongging", 29.563010, 106.551557),
                    LocationSpotItem(R.string.Shanghai, "Shanghai", 31.230393, 121.473704),
                    LocationSpotItem(R.string.Beijing, "Beijing", 39.904214, 116.407413),
                    LocationSpotItem(R.string.Chengdu, "Chengdu", 30.658601, 104.064856),
                    LocationSpotItem(R.string.Haerbin, "Haerbin", 45.803775, 126.534967),
                    LocationSpotItem(R.string.Tianjin, "Tianjin", 39.084158, 117.200983),
                    LocationSpotItem(R.string.Shijiazhuang, "Shijiazhuang", 38.042307, 114.514860),
                    LocationSpotItem(R.string.Guangzhou, "Guangzhou", 23.129163, 113.264435),
                    LocationSpotItem(R.string.Qingdao, "Qingdao", 36.067220, 120.382504),
                    LocationSpotItem(R.string.Changchun, "Changchun", 43.817084, 125.323542),
                    LocationSpotItem(R.string.HongKong, "HongKong", 22.396428, 114.109497),
                )
            ),

            LocationSpotItem(
                R.string.Korea, "Korea", null, null, items = listOf(
                    LocationSpotItem(R.string.Seoul, "Seoul", 37.572931369939056,126.98759239832305),
                    LocationSpotItem(R.string.Busan, "Busan", 35.179554, 129.075642),
                    LocationSpotItem(R.string.Incheon, "Incheon", 37.456256, 126.705206),
                    LocationSpotItem(R.string.Daegu, "Daegu", 35.871435, 128.601445),
                    LocationSpotItem(R.string.Daejeon, "Daejeon", 36.350412, 127.384548),
                    LocationSpotItem(R.string.Gwangju, "Gwangju", 35.159545, 126.852601),
                    LocationSpotItem(R.string.Ulsan, "Ulsan", 35.538377, 129.311360),
                    LocationSpotItem(R.string.Swon, "Swon", 37.263573, 127.028601),
                    LocationSpotItem(R.string.Seongnam, "Seongnam", 37.444917, 127.138868),
                    LocationSpotItem(R.string.Goyang, "Goyang", 37.658360, 126.832020)
                )
            ),

            LocationSpotItem(
                R.string.Thailand, "Thailand", null, null, items = listOf(

                    LocationSpotItem(R.string.Bangkok, "Bangkok", 13.820310, 100.664710),
                    LocationSpotItem(R.string.Pattaya, "Pattaya", 12.927500, 100.875278),
                    LocationSpotItem(R.string.Phuket, "Phuket", 7.984311, 98.330747)

                )
            ),

            LocationSpotItem(
                R.string.Malaysia, "Malaysia", null, null, items = listOf(
                    LocationSpotItem(R.string.Kuala_Lumpur, "Kuala_Lumpur", 3.139003, 101.686855),
                    LocationSpotItem(R.string.Klang, "Klang", 3.043061, 101.440657),
                    LocationSpotItem(R.string.Kuantan, "Kuantan", 3.824973, 103.323900),
                    LocationSpotItem(R.string.George_Town, "George_Town", 5.363647, 100.310799),
                    LocationSpotItem(R.string.Plau_Penang, "Plau_Penang", 5.263234, 100.484623),
                    LocationSpotItem(R.string.Johor_Bahru, "Johor_Bahru", 1.463430, 103.754715)
                )
            ),
            LocationSpotItem(
                R.string.Singapore, "Singapore", null, null, items = listOf(
                    LocationSpotItem(R.string.Singapore, "Singapore", 1.285463, 103.847194),
                )
            ),

            LocationSpotItem(
                R.string.USA, "USA", null, null, items = listOf(
                    LocationSpotItem(R.string.Seattle, "Seattle", 47.60621, -122.332071),
                    LocationSpotItem(R.string.Boston, "Boston", 42.358431, -71.059773),
                    LocationSpotItem(R.string.Minneapolis, "Minneapolis", 44.979965, -93.263836),
                    LocationSpotItem(R.string.Detroit, "Detroit", 42.331427, -83.045754),
                    LocationSpotItem(R.string.New_York, "New_York", 40.714353, -74.005973),
                    LocationSpotItem(R.string.Chicago, "Chicago", 41.878114, -87.629798),
                    LocationSpotItem(R.string.Philadelphia, "Philadelphia", 39.952335, -75.163789),
                    LocationSpotItem(R.string.SaltLake, "SaltLake", 40.760779, -111.891047),
                    LocationSpotItem(R.string.San_Francisco, "San_Francisco", 37.77493, -122.419416),
                    LocationSpotItem(R.string.Washington, "Washington", 38.895112, -77.036366),
                    LocationSpotItem(R.string.Denver, "Denver", 39.739154, -104.984703),
                    LocationSpotItem(R.string.Las_Vegas, "Las_Vegas", 36.114646, -115.172816),
                    LocationSpotItem(R.string.St_Louis, "St_Louis", 38.646991, -90.224967),
                    LocationSpotItem(R.string.Los_Angeles, "Los_Angeles", 34.052234, -118.243685),
                    LocationSpotItem(R.string.Phoenix, "Phoenix", 33.448377, -112.074037),
                    LocationSpotItem(R.string.Atlanta, "Atlanta", 33.748995, -84.387982),
                    LocationSpotItem(R.string.Dallas, "Dallas", 32.802955, -96.769923),
                    LocationSpotItem(R.string.El_Paso, "El_Paso", 31.761878, -106.485022),
                    LocationSpotItem(R.string.New_Orleans, "New_Orleans", 29.948702, -90.066283),
                    LocationSpotItem(R.string.Houston, "Houston", 29.762884, -95.383062),
                    LocationSpotItem(R.string.Miami, "Miami", 25.788969, -80.226439)

                )
            ),

        )
