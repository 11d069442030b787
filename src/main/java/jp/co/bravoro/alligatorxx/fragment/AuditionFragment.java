package jp.co.bravoro.alligatorxx.fragment;

/**
 * The audition tab of ContentsActivity (tag "audition"); gets the replies tagged "audition".
 */
public class AuditionFragment extends TabFragment {
}
