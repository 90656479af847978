/* Marks the bookmark links of the page (ninarubabybookmark://) as bookmarked. The app joins the lines of this file without line breaks before it runs it. */
(function () {
    var links = document.querySelectorAll('a[href^="ninarubabybookmark:"]');
    for (var i = 0; i < links.length; i++) {
        links[i].classList.add('is-bookmarked');
        links[i].setAttribute('data-bookmarked', 'true');
    }
    document.documentElement.setAttribute('data-bookmarked', 'true');
})();
