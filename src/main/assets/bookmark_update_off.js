/* Marks the bookmark links of the page (ninarubabybookmark://) as not bookmarked. The app joins the lines of this file without line breaks before it runs it. */
(function () {
    var links = document.querySelectorAll('a[href^="ninarubabybookmark:"]');
    for (var i = 0; i < links.length; i++) {
        links[i].classList.remove('is-bookmarked');
        links[i].setAttribute('data-bookmarked', 'false');
    }
    document.documentElement.setAttribute('data-bookmarked', 'false');
})();
