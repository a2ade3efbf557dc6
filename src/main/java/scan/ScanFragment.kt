package scan

import androidx.fragment.app.Fragment

/**
 * Page 2 of HomeMainActivity's pager, the "Scan" tab. Selecting the tab opens the scan sheet
 * (dialog_scan) instead of showing this page, so the page itself stays empty.
 */
class ScanFragment : Fragment()
