/*
 * Presents a drill-down list of places as a Compose screen hosted in a fragment, showing one level
 * of a fixed tree at a time. The fragment reads an optional parent item from its arguments under
 * the key "location_item". It shows that item's children, or the whole top-level list when none
 * was passed, and sets the activity toolbar title to the parent's string. Tapping a row with
 * coordinates navigates to the set screen with that item; tapping any other row pushes another
 * instance of this same fragment with the tapped item as its argument. The toolbar's close entry
 * pops every stacked level at once, back to the locations screen.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Holds no state beyond its arguments bundle and the constant tree. Each level of depth is a
 * separate instance on the navigation back stack, so pressing back steps up exactly one level.
 */
class LocationSelectAreaFragment : Fragment() {
  /**
   * Fixed tree of choices. A node with null latitude and longitude is a group whose children are
   * in items; a node with both coordinates is a leaf that can be picked. The eight top-level
   * entries are countries. Japan nests region, prefecture and station levels, so Japan > Kanto >
   * Tokyo > Shinjuku_sta takes four taps, and only the last opens the set screen. Tochigi, by
   * contrast, is already a leaf at the prefecture level. Ids within one sibling list must differ,
   * because they build the row keys below.
   */
  private val locations = listOf<LocationItem>(
    LocationItem(R.string.Japan, "Japan", null, null,
      items = listOf(
        LocationItem(R.string.Hokkaido, "Hokkaido", null, null,
          items = listOf(
            LocationItem(R.string.Susukino, "Susukino", 43.053974895977454, 141.35050517240904),
            LocationItem(R.string.Sapporo_sta, "Sapporo_sta", 43.068641178474216, 141.3505534521713),
            LocationItem(R.string.Asahikawa_sta, "Asahikawa_sta", 43.76281738422107, 142.3585571042671),
            LocationItem(R.string.Obihiro_sta, "Obihiro_sta", 42.91788620132299, 143.2022513143196),
            LocationItem(R.string.Kushiro_sta, "Kushiro_sta", 42.99043474693556, 144.38209068695448),
            LocationItem(R.string.Hakodate_sta, "Hakodate_sta", 41.77376644562197, 140.726438283123),
          )),
        LocationItem(R.string.Touhoku, "Touhoku", null, null,
          items = listOf(
            LocationItem(R.string.Aomori, "Aomori", 40.824308, 140.739998),
            LocationItem(R.string.Iwate, "Iwate", 39.703619, 141.152684),
            LocationItem(R.string.Miyagi, "Miyagi", 38.268837, 140.872100),
            LocationItem(R.string.Akita, "Akita", 39.718614, 140.102364),
            LocationItem(R.string.Yamagata, "Yamagata", 38.240436, 140.363633),
            LocationItem(R.string.Fukushima, "Fukushima", null, null,
              items = listOf(
                LocationItem(R.string.Fukushima_sta, "Fukushima_sta", 37.75425834749495, 140.45879673878096),
                LocationItem(R.string.Koriyama_sta, "Koriyama_sta", 37.398424042441185, 140.388565777935),
              ))
          )),
        LocationItem(R.string.Kanto, "Kanto", null, null,
          items = listOf(
            LocationItem(R.string.Ibaraki, "Ibaraki", null, null,
              items = listOf(
                LocationItem(R.string.Mito_sta, "Mito_sta", 36.37107955653841, 140.4760379783287),
                LocationItem(R.string.Tsukuba_sta, "Tsukuba_sta", 36.08246914399766, 140.1107532970085),
              )),
            LocationItem(R.string.Tochigi, "Tochigi", 36.565725, 139.883565),
            LocationItem(R.string.Gunma, "Gunma", null, null,
              items = listOf(
                LocationItem(R.string.Takasaki_sta, "Takasaki_sta", 36.32259222951157, 139.01265692631148),
                LocationItem(R.string.Maebashi_sta, "Maebashi_sta", 36.38327656623059, 139.07322120586775),
              )),
            LocationItem(R.string.Saitama, "Saitama", null, null,
              items = listOf(
                LocationItem(R.string.Omiya_sta, "Omiya_sta", 35.90636950657247, 139.6242220393791),
                LocationItem(R.string.Minami_Urawa_sta, "Minami_Urawa_sta", 35.84781131671308, 139.66919732014082),
              )),
            LocationItem(R.string.Chiba, "Chiba", null, null,
              items = listOf(
                LocationItem(R.string.Chiba_sta, "Chiba_sta", 35.61272746619982, 140.1142294398918),
                LocationItem(R.string.Funabashi_sta, "Funabashi_sta", 35.70176676952516, 139.98465728680037),
                LocationItem(R.string.Narita_Airport, "Narita_Airport", 35.77157571733452, 140.38545441547774),
                LocationItem(R.string.TDR, "TDR", 35.632066688685505, 139.88083970466994),
              )),
            LocationItem(R.string.Tokyo, "Tokyo", null, null,
              items = listOf(
                LocationItem(R.string.Shinjuku_2_chome, "Shinjuku_2_chome", 35.69063248332396, 139.70833745519064),
                LocationItem(R.string.Shinjuku_sta, "Shinjuku_sta", 35.691848040024404, 139.7011799804344),
                LocationItem(R.string.Shinbashi_sta, "Shinbashi_sta", 35.665737817406125, 139.7580374471321),
                LocationItem(R.string.Ueno_sta, "Ueno_sta", 35.71217428192194, 139.77659296909712),
                LocationItem(R.string.Shibuya_sta, "Shibuya_sta", 35.65909996230055, 139.70089566627883),
                LocationItem(R.string.Ikebukuro_sta, "Ikebukuro_sta", 35.729860777106325, 139.71242916504286),
                LocationItem(R.string.Nakano_sta, "Nakano_sta", 35.7060020298297, 139.66590893188857),
                LocationItem(R.string.Harajuku_sta, "Harajuku_sta", 35.67156019588289, 139.70297169605635),
                LocationItem(R.string.Yoyogi_sta, "Yoyogi_sta", 35.68305988862477, 139.70211875358962),
                LocationItem(R.string.Tokyo_sta, "Tokyo_sta", 35.68036268619228, 139.76867508808516),
                LocationItem(R.string.Shinagawa_sta, "Shinagawa_sta", 35.62893283126692, 139.74010419765852),
                LocationItem(R.string.Yurakucho_sta, "Yurakucho_sta", 35.67553015205637, 139.76351988235854),
                LocationItem(R.string.Akihabara_sta, "Akihabara_sta", 35.69803010083064, 139.77379274288558),
                LocationItem(R.string.Takadanobaba_sta, "Takadanobaba_sta", 35.71345920019671, 139.70446300426863),
                LocationItem(R.string.Shin_Okubo_sta, "Shin_Okubo_sta", 35.70136272548621, 139.70005077043913),
                LocationItem(R.string.Roppongi_sta, "Roppongi_sta", 35.66301605847329, 139.73232310930632),
                LocationItem(R.string.Yotsuya_sta, "Yotsuya_sta", 35.686142605268515, 139.73072987715148),
                LocationItem(R.string.Shinkiba_sta, "Shinkiba_sta", 35.64575938664781, 139.82642036596678),
                LocationItem(R.string.TDR, "TDR", 35.632063418642915, 139.88085848013304),
                LocationItem(R.string.Mitaka, "Mitaka", 35.70272731884067, 139.5606456390991),
                LocationItem(R.string.Hachioji, "Hachioji", 35.65519566077457, 139.33976036230467),
              )),
            LocationItem(R.string.Kanagawa, "Kanagawa", null, null,
              items = listOf(
                LocationItem(R.string.Sakuragicho_sta, "Sakuragicho_sta", 35.45013607551322, 139.6320755473747),
                LocationItem(R.string.Yokohama_sta, "Yokohama_sta", 35.46578776902656, 139.62267708698653),
                LocationItem(R.string.Kawasaki_sta, "Kawasaki_sta", 35.53054691095798, 139.69778966823958),
                LocationItem(R.string.Shin_Yokohama_sta, "Shin_Yokohama_sta", 35.50782514094705, 139.61707663456343),
              )),
          )),
        LocationItem(R.string.Chubu, "Chubu", null, null,
          items = listOf(
            LocationItem(R.string.Niigata, "Niigata", null, null,
              items = listOf(
                LocationItem(R.string.Niigata_sta, "Niigata_sta", 37.91209556769094, 139.0608186713829),
                LocationItem(R.string.Nagaoka_sta, "Nagaoka_sta", 37.4473053297759, 138.85360193172835),
              )),
            LocationItem(R.string.Toyama, "Toyama", 36.695291, 137.211338),
            LocationItem(R.string.Ishikawa, "Ishikawa", 36.594682, 136.625573),
            LocationItem(R.string.Fukui, "Fukui", 36.065178, 136.221527),
            LocationItem(R.string.Yamanashi, "Yamanashi", 35.664158, 138.568449),
            LocationItem(R.string.Nagano, "Nagano", null, null,
              items = listOf(
                LocationItem(R.string.Nagano_sta, "Nagano_sta", 36.643481401796656, 138.1893367759361),
                LocationItem(R.string.Matsumoto_sta, "Matsumoto_sta", 36.23062353556704, 137.9642028800621),
              )),
            LocationItem(R.string.Gifu, "Gifu", 35.391227, 136.722291),
            LocationItem(R.string.Shizuoka, "Shizuoka", null, null,
              items = listOf(
                LocationItem(R.string.Shizuoka_sta, "Shizuoka_sta", 34.9718754054914, 138.38992309490584),
                LocationItem(R.string.Hamamatsu_sta, "Hamamatsu_sta", 34.70375286349811, 137.73434829632185),
              )),
            LocationItem(R.string.Aichi, "Aichi", null, null,
              items = listOf(
                LocationItem(R.string.Sakae, "Sakae", 35.166477827316456, 136.91300493399046),
                LocationItem(R.string.Nagoya_sta, "Nagoya_sta", 35.170718316598176, 136.88260477701567),
                LocationItem(R.string.Toyohashi_sta, "Toyohashi_sta", 34.762554185068254, 137.38122206846617),
              )),
          )),
        LocationItem(R.string.Kinki, "Kinki", null, null,
          items = listOf(
            LocationItem(R.string.Mie, "Mie", 34.730283, 136.508588),
            LocationItem(R.string.Shiga, "Shiga", 35.004531, 135.868590),
            LocationItem(R.string.Kyoto, "Kyoto", null, null,
              items = listOf(
                LocationItem(R.string.GionShijo_sta, "GionShijo_sta", 35.003879247865285, 135.7719288460388),
                LocationItem(R.string.Kyoto_sta, "Kyoto_sta", 34.98587038534521, 135.7585821739807),
                ))
            ,
            LocationItem(R.string.Osaka, "Osaka", null, null,
              items = listOf(
                LocationItem(R.string.Douyama, "Douyama", 34.703179545356996, 135.50266724745177),
                LocationItem(R.string.Umeda, "Umeda", 34.701389003117605, 135.49656253973387),
                LocationItem(R.string.Tenjimbashisuji, "Tenjimbashisuji", 34.71064560059471, 135.51098209539794),
                LocationItem(R.string.Tenman_sta, "Tenman_sta", 34.70514204098621, 135.5120013348236),
                LocationItem(R.string.Namba_sta, "Namba_sta", 34.663769842046534, 135.50209325472258),
                LocationItem(R.string.Tennoji_sta, "Tennoji_sta", 34.647063362736176, 135.51471036592864),
                LocationItem(R.string.Shin_Osaka_sta, "Shin_Osaka_sta", 34.73358638282587, 135.5004195562973),
                LocationItem(R.string.Kyobashi_sta, "Kyobashi_sta", 34.69718151738063, 135.53364676157378),
                LocationItem(R.string.USJ, "USJ", 34.667749600019334, 135.43838542620085),
                ))
            ,
            LocationItem(R.string.Hyogo, "Hyogo", null, null,
              items = listOf(
                LocationItem(R.string.Sannomiya_sta, "Sannomiya_sta", 34.694394050530995, 135.1953451029434),
                LocationItem(R.string.Himeji_sta, "Himeji_sta", 34.82731147626025, 134.69038170496367),
                ))
            ,
            LocationItem(R.string.Nara, "Nara", 34.685334, 135.832742),
            LocationItem(R.string.Wakayama, "Wakayama", 34.225987, 135.167509),
          )),
        LocationItem(R.string.Chugoku, "Chugoku", null, null,
          items = listOf(
            LocationItem(R.string.Tottori, "Tottori", 35.503891, 134.237736),
            LocationItem(R.string.Shimane, "Shimane", 35.472295, 133.050500),
            LocationItem(R.string.Okayama, "Okayama", null, null,
              items = listOf(
                LocationItem(R.string.Okayama_sta, "Okayama_sta", 34.66573768418446, 133.91842049280547),
                LocationItem(R.string.Kurashiki_sta, "Kurashiki_sta", 34.60193110410598, 133.76568478266142),
                ))
            ,
            LocationItem(R.string.Hiroshima, "Hiroshima", 34.396560, 132.459622),
            LocationItem(R.string.Yamaguchi, "Yamaguchi", 34.185956, 131.470649),
          )),
        LocationItem(R.string.Shikoku, "Shikoku", null, null,
          items = listOf(
            LocationItem(R.string.Tokushima, "Tokushima", 34.065718, 134.559360),
            LocationItem(R.string.Kagawa, "Kagawa", 34.340149, 134.043444),
            LocationItem(R.string.Ehime, "Ehime", 33.841624, 132.765681),
            LocationItem(R.string.Kochi, "Kochi", 33.559706, 133.531079),
          )),
        LocationItem(R.string.Kyushu, "Kyushu", null, null,
          items = listOf(
            LocationItem(R.string.Fukuoka, "Fukuoka", null, null,
              items = listOf(
                LocationItem(R.string.Sumiyoshi, "Sumiyoshi", 33.58381265629711, 130.41278403917693),
                LocationItem(R.string.Tenjin_sta, "Tenjin_sta", 33.58900098172676, 130.39959025303267),
                LocationItem(R.string.Hakata_sta, "Hakata_sta", 33.58991929623481, 130.4197685114517),
                LocationItem(R.string.Kokura_sta, "Kokura_sta", 33.8864746635032, 130.88226717630766),
                LocationItem(R.string.Kurume_sta, "Kurume_sta", 33.31234637324364, 130.52110236803435),
                ))
            ,
            LocationItem(R.string.Saga, "Saga", 33.249442, 130.299794),
            LocationItem(R.string.Nagasaki, "Nagasaki", 32.744839, 129.873756),
            LocationItem(R.string.Kumamoto, "Kumamoto", 32.789827, 130.741667),
            LocationItem(R.string.Oita, "Oita", 33.238172, 131.612619),
            LocationItem(R.string.Miyazaki, "Miyazaki", 31.911096, 131.423893),
            LocationItem(R.string.Kagoshima, "Kagoshima", 31.560146, 130.557978),
            LocationItem(R.string.Okinawa, "Okinawa", null, null,
              items = listOf(
                LocationItem(R.string.Sakurazaka, "Sakurazaka", 26.21656817121426, 127.68943530241393),
                LocationItem(R.string.Okinawashi, "Okinawashi", 26.352816679392692, 127.81290006557845),
                LocationItem(R.string.Miyakojima, "Miyakojima", 24.8061472982206, 125.28065872112654),
                LocationItem(R.string.Ishigakijima, "Ishigakijima", 24.339072969807464, 124.15919494549178),
              )),
          )),
      )),
    LocationItem(R.string.Taiwan, "Taiwan", null, null,
      items = listOf(
        LocationItem(R.string.Keelung, "Keelung", 25.108981, 121.708145),
        LocationItem(R.string.Taipei, "Taipei", 25.042303, 121.507469),
        LocationItem(R.string.Xinbei, "Xinbei", 24.915712, 121.673937),
        LocationItem(R.string.Hsinchu, "Hsinchu", 24.803945, 120.964687),
        LocationItem(R.string.Taichung, "Taichung", 24.23319, 120.94162),
        LocationItem(R.string.Chiayi, "Chiayi", 23.458895, 120.573958),
        LocationItem(R.string.Tainan, "Tainan", 23.141698, 120.251273),
        LocationItem(R.string.Kaohsiung, "Kaohsiung", 23.010871, 120.666004),
      )),
    LocationItem(R.string.China, "China", null, null,
      items = listOf(
        LocationItem(R.string.Chongging, "Chongging", 29.563010, 106.551557),
        LocationItem(R.string.Shanghai, "Shanghai", 31.230393, 121.473704),
        LocationItem(R.string.Beijing, "Beijing", 39.904214, 116.407413),
        LocationItem(R.string.Chengdu, "Chengdu", 30.658601, 104.064856),
        LocationItem(R.string.Haerbin, "Haerbin", 45.803775, 126.534967),
        LocationItem(R.string.Tianjin, "Tianjin", 39.084158, 117.200983),
        LocationItem(R.string.Shijiazhuang, "Shijiazhuang", 38.042307, 114.514860),
        LocationItem(R.string.Guangzhou, "Guangzhou", 23.129163, 113.264435),
        LocationItem(R.string.Qingdao, "Qingdao", 36.06722, 120.382504),
        LocationItem(R.string.Changchun, "Changchun", 43.817084, 125.323542),
        LocationItem(R.string.HongKong, "HongKong", 22.396428, 114.109497),
      )),
    LocationItem(R.string.Korea, "Korea", null, null,
      items = listOf(
        LocationItem(R.string.Seoul, "Seoul", 37.572931369939056, 126.98759239832305),
        LocationItem(R.string.Busan, "Busan", 35.179554, 129.075642),
        LocationItem(R.string.Incheon, "Incheon", 37.456256, 126.705206),
        LocationItem(R.string.Daegu, "Daegu", 35.871435, 128.601445),
        LocationItem(R.string.Daejeon, "Daejeon", 36.350412, 127.384548),
        LocationItem(R.string.Gwangju, "Gwangju", 35.159545, 126.852601),
        LocationItem(R.string.Ulsan, "Ulsan", 35.538377, 129.311360),
        LocationItem(R.string.Swon, "Swon", 37.263573, 127.028601),
        LocationItem(R.string.Seongnam, "Seongnam", 37.444917, 127.138868),
        LocationItem(R.string.Goyang, "Goyang", 37.658360, 126.832020),
      )),
    LocationItem(R.string.Thailand, "Thailand", null, null,
      items = listOf(
        LocationItem(R.string.Bangkok, "Bangkok", 13.82031, 100.66471),
        LocationItem(R.string.Pattaya, "Pattaya", 12.927500, 100.875278),
        LocationItem(R.string.Phuket, "Phuket", 7.984311, 98.330747),
      )),
    LocationItem(R.string.Malaysia, "Malaysia", null, null,
      items = listOf(
        LocationItem(R.string.Kuala_Lumpur, "Kuala_Lumpur", 3.139003, 101.686855),
        LocationItem(R.string.Klang, "Klang", 3.043061, 101.440657),
        LocationItem(R.string.Kuantan, "Kuantan", 3.824973, 103.3239),
        LocationItem(R.string.George_Town, "George_Town", 5.363647, 100.310799),
        LocationItem(R.string.Plau_Penang, "Plau_Penang", 5.263234, 100.484623),
        LocationItem(R.string.Johor_Bahru, "Johor_Bahru", 1.46343, 103.754715),
      )),
    LocationItem(R.string.Singapore, "Singapore", null, null,
      items = listOf(
        LocationItem(R.string.Singapore, "Singapore", 1.285463, 103.847194),
      )),
    LocationItem(R.string.USA, "USA", null, null,
      items = listOf(
        LocationItem(R.string.Seattle, "Seattle", 47.60621, -122.332071),
        LocationItem(R.string.Boston, "Boston", 42.358431, -71.059773),
        LocationItem(R.string.Minneapolis, "Minneapolis", 44.979965, -93.263836),
        LocationItem(R.string.Detroit, "Detroit", 42.331427, -83.045754),
        LocationItem(R.string.New_York, "New_York", 40.714353, -74.005973),
        LocationItem(R.string.Chicago, "Chicago", 41.878114, -87.629798),
        LocationItem(R.string.Philadelphia, "Philadelphia", 39.952335, -75.163789),

        LocationItem(R.string.SaltLake, "SaltLake", 40.760779, -111.891047),
        LocationItem(R.string.San_Francisco, "San_Francisco", 37.774930, -122.419416),
        LocationItem(R.string.Washington, "Washington", 38.895112, -77.036366),
        LocationItem(R.string.Denver, "Denver", 39.739154, -104.984703),
        LocationItem(R.string.Las_Vegas, "Las_Vegas", 36.114646, -115.172816),
        LocationItem(R.string.St_Louis, "St_Louis", 38.646991, -90.224967),
        LocationItem(R.string.Los_Angeles, "Los_Angeles", 34.052234, -118.243685),
        LocationItem(R.string.Phoenix, "Phoenix", 33.448377, -112.074037),

        LocationItem(R.string.Atlanta, "Atlanta", 33.748995, -84.387982),
        LocationItem(R.string.Dallas, "Dallas", 32.802955, -96.769923),
        LocationItem(R.string.El_Paso, "El_Paso", 31.761878, -106.485022),
        LocationItem(R.string.New_Orleans, "New_Orleans", 29.948702, -90.066283),
        LocationItem(R.string.Houston, "Houston", 29.762884, -95.383062),
        LocationItem(R.string.Miami, "Miami", 25.788969, -80.226439),
      )),
  )

  /**
   * Returns a ComposeView instead of inflating a layout, so the whole screen is drawn by
   * LocationSelectAreaScreen.
   */
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // Ties disposal of the composition to the fragment's view lifecycle rather than to window
      // detachment. A view torn down while this fragment sits on the back stack therefore releases
      // its composition, and a fresh one is built when the view is recreated.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // Wraps the screen in the app theme so its colours and typography apply to the Surface and
        // Text below.
        AppTheme {
          LocationSelectAreaScreen()
        }
      }
    }
  }

  /**
   * Runs after the ComposeView exists. The toolbar belongs to the activity, not to this view, so
   * it is looked up through requireActivity().
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Captured once so that the menu callback can find the nav controller later.
    val activity = requireActivity() as Activity
    // The activity layout must contain a Toolbar with id toolbar, or the calls inside apply fail.
    // The provider below is bound to viewLifecycleOwner at RESUMED: it is added when this view
    // resumes, removed when it pauses, and dropped for good when the view is destroyed. As a
    // result, only the topmost area screen's menu is present at any time.
    requireActivity().findViewById<Toolbar>(R.id.toolbar).apply {
      // add the menu
      addMenuProvider(object : MenuProvider {

        // Inflates the location_select menu into the toolbar each time the provider is attached.
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
          menuInflater.inflate(R.menu.location_select, menu)
        }

        // Handles only the close entry; returning false for any other id leaves that item to other
        // menu handlers.
        override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
          R.id.close -> {
            // With inclusive set to false, every destination stacked above locationsFragment is
            // popped but locationsFragment itself stays, so from Japan > Kanto > Tokyo all three
            // area screens close in one step. If locationsFragment is not on the back stack,
            // nothing is popped.
            Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack(R.id.locationsFragment, false)
            // Reports the click as consumed.
            true
          }
          else -> false
        }
      }, viewLifecycleOwner, Lifecycle.State.RESUMED)

      // Reads the same argument key that the row clicks write. API 33 and later use the typed
      // getParcelable overload; older versions use the deprecated untyped one.
      val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        requireArguments().getParcelable("location_item", LocationItem::class.java)
      else
        @Suppress("DEPRECATION") requireArguments().getParcelable<LocationItem>("location_item")
      // At the top level there is no parent item, so the toolbar keeps whatever title it already
      // had. After tapping Kanto, for example, the title becomes the Kanto string.
      if (item != null) {
        // Toolbar.setTitle with an Int treats the value as a string resource id, which is what id
        // holds, since the rows also pass it to stringResource.
        setTitle(item.id)
      }
    }
  }

  /**
   * Composable entry for the screen. It is a member function so that it can reach the fragment's
   * arguments and the locations tree directly.
   */
  @Composable
  fun LocationSelectAreaScreen() {
    // requireArguments() throws when the fragment was created with no bundle at all, so even the
    // first level needs an arguments bundle, possibly an empty one. A bundle without the key gives
    // null, and the screen falls back to the full tree.
    val args = requireArguments()
    // Same version switch as in onViewCreated. The value is read again here rather than shared, so
    // both readings must use the same key to agree on the level and the title.
    val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
      args.getParcelable("location_item", LocationItem::class.java)
    else
      @Suppress("DEPRECATION") args.getParcelable<LocationItem>("location_item")
    // top level when no parent item was passed
    val locationItems = item?.items ?: locations
    // Surface gives the list the theme's background and content colour.
    Surface {
      // Passes only the chosen level down; the content function knows nothing about arguments or
      // depth.
      LocationSelectAreaContent(locationItems)
    }
  }

  /**
   * Renders one level as a scrolling list of labels. The caller decides which level, and the same
   * function also serves the preview.
   */
  @Composable
  fun LocationSelectAreaContent(items: List<LocationItem>) {
    // LazyColumn composes only the rows that are visible, so long levels such as Tokyo's 21
    // stations are not all built at once.
    LazyColumn {
      // Keys are built from the string resource id, so they stay stable across recomposition.
      // LazyColumn throws if two rows in one list share a key, which is why siblings need distinct
      // ids. TDR appears under both Chiba and Tokyo, but those lists are never shown together. A
      // single contentType lets every row reuse the same kind of slot.
      items(
        count = items.size,
        key = { "location_${items[it].id}" },
        contentType = { "location" },
      ) { index ->
        val item = items[index]
        // The whole padded area responds to taps, because clickable comes before padding in the
        // modifier chain.
        Text(
          text = stringResource(items[index].id),
          modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
              // items with coordinates open the set screen, the others open their sub areas
              if (item.latitude != null && item.longitude != null) {
                // Leaf case, for example Susukino at 43.05, 141.35: the item is handed to the set
                // screen under the same "location_item" key. Both coordinates must be non-null; an
                // item with only one of them falls to the group branch.
                val activity = requireActivity()
                // Looks up the controller of nav_host_fragment in the activity, so the action id
                // must be defined for this destination in that graph, or navigate throws.
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                  R.id.action_locationSelectAreaFragment_to_locationSetFragment,
                  bundleOf("location_item" to item)
                )
              } else {
                // Group case, for example Japan: the new screen's arguments hold Japan, so it
                // lists the eight regions from Hokkaido to Kyushu.
                val activity = requireActivity()
                // The self action targets this same destination. Each group tap adds one
                // back-stack entry, so pressing back returns to the parent level.
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
                  R.id.action_locationSelectAreaFragment_self,
                  bundleOf("location_item" to item)
                )
              }
            }
            .padding(16.dp)
        )
      }
    }
  }

  /**
   * Design-time preview with a single row showing the Hokkaido label. Its coordinates of 0.0, 0.0
   * make it a leaf under the click rule, unlike the Hokkaido group in the real tree.
   */
  @Composable
  @Preview(showBackground = true)
  private fun LocationSelectAreaContent_Preview() {
    // Uses the same theme as the live screen so that the preview matches its colours and type.
    AppTheme {
      Surface {
        // Calls the same content function as the live screen, so changes to the row layout show up
        // here as well.
        LocationSelectAreaContent(
          items = listOf(
            LocationItem(R.string.Hokkaido, "Hokkaido", 0.0, 0.0),
          )
        )
      }
    }
  }
}
